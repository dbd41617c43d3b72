/*
 * Loads sales data for the home sale fragment with one request. It passes the resulting
 * HomeSaleBean to the fragment when a view is attached and shows the error message as a toast on
 * failure.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.HomeSaleBean;
import com.pelterio.ksgj.contract.HomeSaleFragmentContract;
import com.pelterio.ksgj.fragment.HomeSaleFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class HomeSaleFragmentPresenter extends BasePresenter<HomeSaleFragment> implements HomeSaleFragmentContract.Presenter {
    @Override
    public void getSale(String startTime) {
        Map<String, String> map = new HashMap<>();
        // The argument named startTime is sent unchanged under the key type; the map never
        // contains a startTime key.
        map.put("type", startTime);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "saleData/saleStoneData", map, new HttpCallBack<HomeSaleBean>() {
            @Override
            public void onSuccess(HomeSaleBean bean) {
                // The null check on mView drops a response that arrives when no view is attached,
                // instead of dereferencing it.
                if (mView != null) {
                    mView.setData(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
