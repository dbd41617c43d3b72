/*
 * Loads the old stock list with a GET to a URL the caller chooses and passes the parsed ArrayList
 * of OldStockBean to the view's setData. Failures show a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.OldStockActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.OldStockBean;
import com.pelterio.ksgj.contract.OldStockActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.ArrayList;

public class OldStockActivityPresenter extends BasePresenter<OldStockActivity> implements OldStockActivityContract.Presenter {

    @Override
    public void getOldStock(String url) {

        // A GET carries no body, so any query parameters must already be in url.
        RetrofitManager.getRetrofitManager().get(mView, this ,url, new HttpCallBack<ArrayList<OldStockBean>>() {
            @Override
            public void onSuccess(ArrayList<OldStockBean> result) {
                mView.setData(result);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
