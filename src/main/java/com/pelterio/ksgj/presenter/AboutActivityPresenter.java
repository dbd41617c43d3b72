/*
 * Backs the about screen with two calls through the shared RetrofitManager. unregist posts to
 * sysAdminUser/delete with no parameters and tells the view once it succeeds. getUpdate sends the
 * installed app version number as JSON and hands the returned download URL to the view. Failures
 * show the server message as a toast, except a permission failure on unregistration, which is
 * broadcast instead.
 */
package com.pelterio.ksgj.presenter;

import com.blankj.rxbus.RxBus;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.AboutActivity;
import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.base.MyApplication;
import com.pelterio.ksgj.contract.AboutActivityContract;
import com.pelterio.ksgj.msg.LogOutMsg;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class AboutActivityPresenter extends BasePresenter<AboutActivity> implements AboutActivityContract.Presenter {
    @Override
    public void unregist() {
        RetrofitManager.getRetrofitManager().post(mView, this, "sysAdminUser/delete", new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mView.setUnregist();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // The failure is matched on the server's message text: a "没有权限" failure becomes a
                // LogOutMsg posted on RxBus rather than a toast, so whichever subscriber listens
                // for it handles the logout.
                if (error.getMessage().contains("没有权限")) {
                    RxBus.getDefault().post(new LogOutMsg("未获取到对应权限,请重新登录"));
                } else {
                    RxToast.showToast(error.getMessage());
                }
            }
        });
    }

    @Override
    public void getUpdate() {
        Map<String, Object> params = new HashMap<>();
        // The version is sent as a string, e.g. version number 12 becomes "12".
        params.put("version", "" + RxDeviceTool.getAppVersionNo(MyApplication.getInstance()));

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "factory/androidUpdata", params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String down_url) {
                // The success payload is a bare string, passed to the view unchanged.
                mView.setUpdate(down_url);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
