/*
 * Feeds ContactFragment with two independent lists. getContact posts to Api.ContactUrl and passes
 * a ContactBean to setContact, while getOrg posts to Api.OrganizationUrl and passes an
 * OrganizationBean to setOrganization. Neither call sends parameters or depends on the other, so
 * they may be issued in any order. Each failure shows the server's error message as a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.ContactBean;
import com.pelterio.ksgj.bean.OrganizationBean;
import com.pelterio.ksgj.contract.ContactFragmentContract;
import com.pelterio.ksgj.fragment.ContactFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

public class ContactFragmentPresenter extends BasePresenter<ContactFragment> implements ContactFragmentContract.Presenter {
    @Override
    public void getContact() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.ContactUrl, new HttpCallBack<ContactBean>() {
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
    public void getOrg() {
        // Unlike ContactActivityPresenter.getOrg, this variant takes no name and uses the
        // parameterless post.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.OrganizationUrl, new HttpCallBack<OrganizationBean>() {
            @Override
            public void onSuccess(OrganizationBean organizationBean) {
                mView.setOrganization(organizationBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
