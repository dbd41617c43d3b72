/*
 * Gives HomeFragmentForBlueSky an OA token lookup by job number and an office query fixed to
 * officeType "1". Each reply goes to a view setter, and a failure is shown as a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.OfficeBean;
import com.pelterio.ksgj.contract.HomeFragmentForBlueSkyContract;
import com.pelterio.ksgj.fragment.HomeFragmentForBlueSky;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class HomeFragmentForBlueSkyPresenter extends BasePresenter<HomeFragmentForBlueSky> implements HomeFragmentForBlueSkyContract.Presenter{

    /**
     * jobNum is the only value sent. authurl, name and type are held by the callback and handed
     * back with the token unchanged.
     */
    public void getToken(String jobNum,String authurl,String name,int type) {
        Map<String,String> map = new HashMap<>();
        map.put("loginid", jobNum);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "oa/getOAToken", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                // Every double-quote character in the string reply is removed first, so "abc"
                // arrives at setOAToekn as abc.
                mView.setOAToekn(bean.replace("\"",""),authurl,name,type);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void officeQuery() {
        Map<String,String> map = new HashMap<>();
        // officeType is hard-coded to "1". Callers cannot select another type.
        map.put("officeType", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.OfficeQueryUrl, map, new HttpCallBack<OfficeBean>() {
            @Override
            public void onSuccess(OfficeBean bean) {
                mView.setOffice(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
