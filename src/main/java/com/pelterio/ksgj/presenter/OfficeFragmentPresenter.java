/*
 * Backs the office screen: it loads the office item list and the pinned header items, pins or
 * unpins an item by id, and fetches an OA token before opening an entry. Each method posts one
 * request through RetrofitManager and hands the parsed reply to a matching view callback, with
 * failures only shown as toasts. zhiding and qvxiaozhiding pass no data to the view on success,
 * only a signal through setHead or setCancelHead.
 */
package com.pelterio.ksgj.presenter;

import android.util.Log;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.OfficeBean;
import com.pelterio.ksgj.bean.OfficeHeadBean;
import com.pelterio.ksgj.contract.OfficeFragmentContract;
import com.pelterio.ksgj.fragment.OfficeFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class OfficeFragmentPresenter extends BasePresenter<OfficeFragment>
        implements OfficeFragmentContract.Presenter {

    @Override
    public void officeQuery() {
        Map<String, String> map = new HashMap<>();
        // An empty map is posted through postwithjson, whereas officeHeadQuery below uses the post
        // call that takes no map at all.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.OfficeQueryUrl, map, new HttpCallBack<OfficeBean>() {
            @Override
            public void onSuccess(OfficeBean result) {
                mView.setOffice(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void officeHeadQuery() {
        RetrofitManager.getRetrofitManager().post(mView, this ,Api.OfficeHeadQueryUrl, new HttpCallBack<OfficeHeadBean>() {
            @Override
            public void onSuccess(OfficeHeadBean result) {
                mView.setOfficeHead(result);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void zhiding(int id) {
        // Map<String, Object> keeps id an Integer rather than converting it to a string as the
        // other presenters do.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.AddHeadUrl, map, new HttpCallBack<OfficeBean>() {
            @Override
            public void onSuccess(OfficeBean result) {
                mView.setHead();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }

        });
    }

    @Override
    public void qvxiaozhiding(int id) {
        // Same request shape as zhiding, posted to Api.CancelHeadUrl instead.
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.CancelHeadUrl, map, new HttpCallBack<OfficeBean>() {
            @Override
            public void onSuccess(OfficeBean result) {
                mView.setCancelHead();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void getToken(String iid, String authUrl, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("loginid", iid);
        // Only the login id is sent; authUrl and name never go to the server and are carried
        // through to the view with the token.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,"oa/getOAToken", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is a raw string that may arrive wrapped in quotes; replace removes
                // every double quote, so "\"abc\"" becomes abc.
                mView.setOAToekn(result.replace("\"", ""), authUrl, name);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Posts a fixed loginid and the given token through postobj to oa/getOaUser and only writes
     * the raw reply to the error log.
     */
    private void test(String token){
        Map<String, Object> map = new HashMap<>();
        map.put("loginid", "张三");
        map.put("token", token);
        RetrofitManager.getRetrofitManager().postobj(mView, this ,"oa/getOaUser", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("-===========", result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
