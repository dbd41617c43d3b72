/*
 * Loads data for HomeFragmetnFor3 through posts without a body. The attention device data goes to
 * setAttentionDevice, and a second request is sent to Api.ProductLine. A failure in either request
 * shows the error message as a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.HomeAttentionBean;
import com.pelterio.ksgj.contract.HomeFragmetnFor3Contract;
import com.pelterio.ksgj.fragment.HomeFragmetnFor3;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

public class HomeFragmetnFor3Presenter extends BasePresenter<HomeFragmetnFor3> implements HomeFragmetnFor3Contract.Presenter{

    public void getAttentionDevice() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.HomeAttentionDevice, new HttpCallBack<HomeAttentionBean>() {
            @Override
            public void onSuccess(HomeAttentionBean bean) {
                // The view reference is checked before use. A reply that arrives while mView is
                // null is dropped instead of throwing.
                if (mView != null){
                    mView.setAttentionDevice(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getLine() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.ProductLine, new HttpCallBack<HomeAttentionBean>() {
            @Override
            public void onSuccess(HomeAttentionBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
