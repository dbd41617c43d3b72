/*
 * Drives the mobile-code login screen: each public method builds a small parameter map and posts
 * it through the shared RetrofitManager singleton, passing along the screen and this presenter
 * with a callback. Requesting a code, checking it, logging in and registering the push token are
 * separate calls that the screen makes in turn. Results go back through mView, and every failure
 * is shown only as a toast of the error message.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.LoginCodeActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckCodeBean;
import com.pelterio.ksgj.bean.LoginBean;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.LoginCodeActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class LoginCodeActivityPresenter extends BasePresenter<LoginCodeActivity> implements LoginCodeActivityContract.Presenter{
    /**
     * Asks the server to send a code to mobile. The success body is not read, so the screen learns
     * of success only because no error toast appears.
     */
    public void getCode(String mobile) {
        Map map = new HashMap();
        map.put("mobile",mobile);
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginCodeActivityPresenter.this, "appUser/sendMsg",map, new HttpCallBack<CheckCodeBean>() {
            @Override
            public void onSuccess(CheckCodeBean bean) {
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void login(String  mobile) {
        Map map = new HashMap();
        map.put("mobile",mobile);
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginCodeActivityPresenter.this,"appLogin/userLoginByMobile", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                mView.setLogin(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Sends the phone and the entered code under the keys phone and verification_code. The plain
     * string reply is handed to setCheckCode unparsed.
     */
    public void check(String phone, String verificationCode) {
        Map map = new HashMap();
        map.put("verification_code",verificationCode);
        map.put("phone",phone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginCodeActivityPresenter.this,"appUser/getMsg", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The loading indicator is hidden before the result is handed over, so the
                // screen's handler runs with it already gone.
                mView.hideLoading();
                mView.setCheckCode(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });

    }

    public void setDeviceToken() {
        // A saved device token equal to the empty string means there is nothing to register, so no
        // request is made.
        if (RxSPTool.getString(mView,"devicetoken").equals("")){
            return;
        }
        Map<String,String> map = new HashMap<>();
        // The user id and push token both come from saved preferences rather than parameters, so
        // the token is bound to whatever was last saved under user_id.
        map.put("userId",RxSPTool.getString(mView,"user_id"));
        map.put("pushToken",RxSPTool.getString(mView,"devicetoken"));
        map.put("type","1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginCodeActivityPresenter.this,"appLogin/setPushTokenByUserId", map, new HttpCallBack<MsgBean>() {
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
