/*
 * Drives password login. login sends the account code and a hashed password, then hands the parsed
 * LoginBean to the screen. setDeviceToken reports the saved push token for the saved user id. Both
 * requests go through the RetrofitManager singleton, and failures only toast the error message.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxEncryptTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.LoginPassWordActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.LoginBean;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.LoginPasswrodContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class LoginPasswordActivityPresenter extends BasePresenter<LoginPassWordActivity> implements LoginPasswrodContract.Presenter{
    public void login(String userCode, String password) {
        Map<String,String> map = new HashMap();
        map.put("userCode",userCode);
        // The password is never sent as typed: it is MD5-hashed to a hex string and lowercased, so
        // the value sent is always lowercase hex whatever case the helper returns.
        map.put("psd", RxEncryptTool.encryptMD5ToString(password).toLowerCase());
        // Unlike the push-token call below, login goes through post instead of postwithjson.
        RetrofitManager.getRetrofitManager().post(mView, LoginPasswordActivityPresenter.this,"appLogin/userLogin", map, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.setLoginBean(loginBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void setDeviceToken() {
        // An empty saved token skips the call entirely, so no request is sent without a token.
        if (RxSPTool.getString(mView,"devicetoken").equals("")){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("userId",RxSPTool.getString(mView,"user_id"));
        map.put("pushToken",RxSPTool.getString(mView,"devicetoken"));
        map.put("type","1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, LoginPasswordActivityPresenter.this,"appLogin/setPushTokenByUserId", map, new HttpCallBack<MsgBean>() {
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
