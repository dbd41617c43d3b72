/*
 * Serves a factory/department screen. It loads the workshop department tree and the pinned list,
 * pins or unpins an entry by id, and fetches an OA token. Each method fires one request through
 * RetrofitManager and reports success by calling a matching setter on mView. Every failure just
 * shows the error message in an RxToast, and no state is held between calls.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.OfficeBean;
import com.pelterio.ksgj.bean.OfficeHeadBean;
import com.pelterio.ksgj.contract.FactoryFragmentContract;
import com.pelterio.ksgj.fragment.FactoryFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class FactoryFragmentPresenter extends BasePresenter<FactoryFragment> implements FactoryFragmentContract.Presenter {

    //车间部门树查询
    @Override
    public void officeQuery() {
        // Passes a null map, so no body parameters are sent; the whole tree arrives as one
        // OfficeBean.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.OfficeQueryUrl, null, new HttpCallBack<OfficeBean>() {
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

    //置顶查询
    @Override
    public void officeHeadQuery() {
        // Uses the parameterless post variant instead of postwithjson.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.OfficeHeadQueryUrl, new HttpCallBack<OfficeHeadBean>() {
            @Override
            public void onSuccess(OfficeHeadBean bean) {
                mView.setOfficeHead(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    //置顶
    @Override
    public void zhiding(int id) {
        // The map is typed Object, so the int id is boxed to an Integer under the key id.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.AddHeadUrl, params, new HttpCallBack<OfficeBean>() {
            @Override
            public void onSuccess(OfficeBean bean) {
                // The response body is not read; success alone triggers mView.setHead().
                mView.setHead();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    //取消置顶
    @Override
    public void qvxiaozhiding(int id) {
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.CancelHeadUrl, params, new HttpCallBack<OfficeBean>() {
            @Override
            public void onSuccess(OfficeBean bean) {
                // Same request shape as zhiding, but sent to CancelHeadUrl and reported through
                // setCancelHead.
                mView.setCancelHead();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * 获取OAtoken
     *
     * @param loginId
     */
    @Override
    public void getToken(String loginId, final String authurl, final String name) {
        Map<String, Object> params = new HashMap();
        params.put("loginid", loginId);
        // The endpoint path is a string literal here, not an Api constant, and loginId travels
        // under the lowercase key loginid.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "oa/getOAToken", params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String token) {
                // Every double-quote character is stripped, so a returned "abc" reaches the view
                // as abc. authurl and name pass through unchanged.
                mView.setOAToekn(token.replace("\"", ""), authurl, name);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
