/*
 * Looks up one contact by mobile number. The number is sent as JSON under "mobile" to
 * Api.UserInfoUrl, the resulting ContactUserBean goes to the view's setDetail, and a failure only
 * shows a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ContactDetailActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.ContactUserBean;
import com.pelterio.ksgj.contract.ContactDetailActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ContactDetailActivityPresenter extends BasePresenter<ContactDetailActivity> implements ContactDetailActivityContract.Presenter {
    @Override
    public void getDetail(String mobile) {
        Map<String, Object> params = new HashMap<>();
        // The mobile value is passed exactly as given, with no trimming or format check here.
        params.put("mobile", mobile);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.UserInfoUrl, params, new HttpCallBack<ContactUserBean>() {
            @Override
            public void onSuccess(ContactUserBean contactUserBean) {
                mView.setDetail(contactUserBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
