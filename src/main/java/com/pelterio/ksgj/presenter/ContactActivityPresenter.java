/*
 * Fetches contact lists for ContactActivity from two endpoints named in Api. getOur posts to
 * Api.OwnOrganizationUrl with no parameters, and getOrg sends a JSON body to
 * Api.OtherOrganizationUrl. Both deliver a ContactBean to the same setContact, so the view renders
 * either result the same way. Failures show a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ContactActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.ContactBean;
import com.pelterio.ksgj.contract.ContactActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ContactActivityPresenter extends BasePresenter<ContactActivity> implements ContactActivityContract.Presenter {

    @Override
    public void getOur() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.OwnOrganizationUrl, new HttpCallBack<ContactBean>() {
            @Override
            public void onSuccess(ContactBean contactBean) {
                mView.setContact(contactBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void getOrg(String id) {
        Map<String, Object> params = new HashMap<>();
        // The argument named id is sent under the key "name", so the server receives whatever the
        // caller passes as id.
        params.put("name", id);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.OtherOrganizationUrl, params, new HttpCallBack<ContactBean>() {
            @Override
            public void onSuccess(ContactBean contactBean) {
                mView.setContact(contactBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
