/*
 * Handles one-key login: the token and access code obtained on the screen are posted to the
 * server. The status that comes back decides whether the user must register, is logged in, or has
 * to retry. setDeviceToken then registers the saved push token against the saved user id, the same
 * way as on the other login screens.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.LoginStartActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.LoginBean;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.LoginStartActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class LoginStartActivityPresenter extends BasePresenter<LoginStartActivity> implements LoginStartActivityContract.Presenter{
    public void oneKeyLogin(String token, String accessCode) {
        Map map = new HashMap();
        map.put("accessCode",accessCode);
        map.put("token",token);
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginStartActivityPresenter.this,"appLogin/dunLogin", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // Any successful reply clears the shared one-key flag in AppConstant, whatever its
                // status. A network failure leaves the flag unchanged.
                AppConstant.canOneLogin = false;
                // Status "0" sends the returned mobile to registration and "1" completes login.
                // Any other value goes to the retry branch, and so does a null status, because the
                // literal is the receiver of equals.
                if ("0".equals(bean.getStatus())){
                    mView.goToRegist(bean.getMobile());
                }else if ("1".equals(bean.getStatus())){
                    mView.setLoginBean(bean);
                }else {
                    mView.oneError();
                    RxToast.info("请重新点击一键登录");
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // The screen is told of the error before the message is shown as an info toast.
                mView.oneError();
                RxToast.info(error.getMessage());
            }
        });

    }

    public void setDeviceToken() {
        if (RxSPTool.getString(mView,"devicetoken").equals("")){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("userId",RxSPTool.getString(mView,"user_id"));
        map.put("pushToken",RxSPTool.getString(mView,"devicetoken"));
        map.put("type","1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginStartActivityPresenter.this,"appLogin/setPushTokenByUserId", map, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {

            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
