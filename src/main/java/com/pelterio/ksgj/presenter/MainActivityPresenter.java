/*
 * Backs the main screen: it fetches the user's role permissions, the system alert list and the
 * logo list, and passes each result to a matching MainActivity method. The calls are independent
 * and use the post overload that takes no parameter map. A permission failure is handled
 * differently: it raises a log-out event on the default RxBus instead of a toast, and subscribers
 * of that event carry out the log-out.
 */
package com.pelterio.ksgj.presenter;

import com.blankj.rxbus.RxBus;
import com.vondear.rxtool.RxEncryptTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.MainActivity;
import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.LoGoBean;
import com.pelterio.ksgj.bean.SystemAlertBean;
import com.pelterio.ksgj.bean.UserPermissionBean;
import com.pelterio.ksgj.contract.MainActivityContract;
import com.pelterio.ksgj.model.MainActivityModel;
import com.pelterio.ksgj.msg.LogOutMsg;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;

public class MainActivityPresenter extends BasePresenter<MainActivity> implements MainActivityContract.Presenter{

    MainActivityModel model = new MainActivityModel(this);

    /**
     * test ignores its argument and only runs changeFactory.
     */
    @Override
    public void test(String test) {
        changeFactory();
    }

    /**
     * Posts a login request built from fixed values, hashing the password the same way as password
     * login. The reply is discarded and only failures surface, as a toast.
     */
    public void changeFactory(){
        HashMap map = new HashMap();
        map.put("userCode","13000000000");
        map.put("psd", RxEncryptTool.encryptMD5ToString("PASSWORD_PLACEHOLDER").toLowerCase());
        RetrofitManager.getRetrofitManager().postwithjson(mView, MainActivityPresenter.this,"appLogin/userLogin", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getUserPesmission() {
            // This overload takes no parameter map, so the request carries no fields from this
            // class.
            RetrofitManager.getRetrofitManager().post(mView, MainActivityPresenter.this,"sysRoleApp/getRolePermissions", new HttpCallBack<UserPermissionBean>() {
                @Override
                public void onSuccess(UserPermissionBean bean) {
                    mView.setUserPermission(bean);
                }
                @Override
                public void onFail(NetExceptionHandle.ERROR error) {
                    // A failure whose message contains the no-permission text posts a LogOutMsg
                    // carrying a re-login prompt. Every other failure is only toasted. contains is
                    // called directly on error.getMessage(), so the message must not be null here.
                    if (error.getMessage().contains("没有权限")){
                        RxBus.getDefault().post(new LogOutMsg("未获取到对应权限,请重新登录"));
                    }else {
                        RxToast.showToast(error.getMessage());
                    }
                }
            });
    }

    public void getSystemAlert() {
        RetrofitManager.getRetrofitManager().post(mView, MainActivityPresenter.this,"message/getSystemMessage", new HttpCallBack<SystemAlertBean>() {
            @Override
            public void onSuccess(SystemAlertBean bean) {
                // Only the list inside the bean reaches the screen, not the bean itself.
                mView.setSystemAlert(bean.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getLogoList() {
        RetrofitManager.getRetrofitManager().post(mView, MainActivityPresenter.this,"weather/logo", new HttpCallBack<List<LoGoBean>>() {
            @Override
            public void onSuccess(List<LoGoBean> loGoBeans) {
                mView.getLogoSuccess(loGoBeans);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
