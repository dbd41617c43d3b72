/*
 * Drives the login screen's server calls: password login, login by mobile number, sending and
 * checking an SMS code, two one-key login flows, push-token registration and the update check.
 * Each method builds a string map, posts it through RetrofitManager's postwithjson, and passes the
 * parsed result to a LoginActivity callback. Every failure shows the error message as a toast. A
 * successful password or mobile login also clears the shared AppConstant.canOneLogin flag. Both
 * one-key logins branch on the returned status: "0" sends the user to registration, "1" completes
 * the login, and anything else asks the user to retry.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxEncryptTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.LoginActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.base.MyApplication;
import com.pelterio.ksgj.bean.CheckCodeBean;
import com.pelterio.ksgj.bean.LoginBean;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.LoginActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class LoginActivityPresenter extends BasePresenter<LoginActivity> implements LoginActivityContract.Presenter {

    public void login(String userCode, String psw) {
        Map<String, String> map = new HashMap<>();
        map.put("userCode", userCode);
        // The password is hashed with MD5 and the hex digest is lowercased, so the server receives
        // that lowercase digest and never the plain password.
        map.put("psd", RxEncryptTool.encryptMD5ToString(psw).toLowerCase());
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appLogin/userLogin", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // The static flag is cleared before the view sees the bean, so any code the view
                // runs from setLoginBean already reads false.
                AppConstant.canOneLogin = false;
                mView.setLoginBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Overload that logs in with the mobile number alone and reports through setLogin, not
     * setLoginBean.
     */
    public void login(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appLogin/userLoginByMobile", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                AppConstant.canOneLogin = false;
                mView.setLogin(loginBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Requests an SMS code for phone. The success body is ignored, so only a failure produces any
     * visible result.
     */
    public void getCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appUser/sendMsg", map, new HttpCallBack<CheckCodeBean>() {
            @Override
            public void onSuccess(CheckCodeBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void check(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        // The code is sent under verification_code together with the phone. Whatever string the
        // server returns is given to setCheckCode as it stands.
        map.put("verification_code", code);

        map.put("phone", phone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appUser/getMsg", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String checkCode) {
                mView.setCheckCode(checkCode);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void oneKeyLogin(String token, String accessCode) {
        Map<String, String> map = new HashMap<>();
        map.put("accessCode", accessCode);
        map.put("token", token);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appLogin/dunLogin", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // The status is compared with "0".equals(...), so a null status falls through to
                // the retry message instead of throwing.
                if ("0".equals(bean.getStatus())) {
                    // Status "0" opens registration with the mobile number returned in the same
                    // bean.
                    mView.goToRegist(bean.getMobile());
                } else if ("1".equals(bean.getStatus())) {
                    mView.setLoginBean(bean);
                } else {
                    // Any status other than "0" or "1" shows an info toast asking the user to tap
                    // one-key login again.
                    RxToast.info("请重新点击一键登录");
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Variant of one-key login that sends a single login_token to a different endpoint. It then
     * handles the returned status exactly as the two-argument version does.
     */
    public void oneKeyLogin(String loginToken) {
        Map map = new HashMap();
        map.put("login_token",loginToken);
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginActivityPresenter.this,"appLogin/hotKeyLogin", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                if ("0".equals(bean.getStatus())){
                    mView.goToRegist(bean.getMobile());
                }else if ("1".equals(bean.getStatus())){
                    mView.setLoginBean(bean);
                }else {
                    RxToast.info("请重新点击一键登录");
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void setDeviceToken() {
        // Returns before any request when the stored devicetoken is an empty string, so the server
        // is never sent an empty pushToken.
        if (RxSPTool.getString(mView, "devicetoken").equals("")) {
           return;
        }
        Map<String, String> map = new HashMap<>();
        // userId and pushToken are both read from shared preferences at call time, and type is
        // always "1".
        map.put("userId", RxSPTool.getString(mView, "user_id"));
        map.put("pushToken", RxSPTool.getString(mView, "devicetoken"));
        map.put("type", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appLogin/setPushTokenByUserId", map, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getUpdate() {
        // Adding "" turns the version value into its string form, for example 12 becomes "12",
        // because the map holds only strings.
        String version = RxDeviceTool.getAppVersionNo(MyApplication.getInstance()) + "";
        HashMap<String, String> map = new HashMap<>();
        map.put("version", version);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "factory/androidUpdata", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String update) {
                // The raw response string goes straight to the view; this presenter does not parse
                // it.
                mView.setUpdate(update);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
