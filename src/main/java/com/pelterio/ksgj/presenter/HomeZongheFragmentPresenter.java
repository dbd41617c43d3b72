/*
 * Fetches the attention-device data for HomeZongheFragment. It makes the same parameterless
 * request to Api.HomeAttentionDevice that HomeNewFragmentPresenter makes, then hands the
 * HomeAttentionBean to the fragment or toasts the error message.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.HomeAttentionBean;
import com.pelterio.ksgj.contract.HomeZongheFragmentContract;
import com.pelterio.ksgj.fragment.HomeZongheFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

public class HomeZongheFragmentPresenter extends BasePresenter<HomeZongheFragment> implements HomeZongheFragmentContract.Presenter {

    public void getAttentionDevice() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.HomeAttentionDevice, new HttpCallBack<HomeAttentionBean>() {
            @Override
            public void onSuccess(HomeAttentionBean bean) {
                // Skips the update when mView is null, so a response that arrives after the view
                // is gone is discarded.
                if (mView != null) {
                    mView.setAttentionDevice(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
