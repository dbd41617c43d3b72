/*
 * Runs phone-number sign-in for VerificationActivity. getCode posts a mobile number to
 * appUser/sendMsg. check posts the number with the entered code and hands the string result to
 * setCheckCode. login signs in by mobile alone, clears AppConstant.canOneLogin and passes the
 * LoginBean to setLogin. setDeviceToken posts the stored push token with the stored user id, so it
 * depends on the devicetoken and user_id preferences having been saved beforehand.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.VerificationActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckCodeBean;
import com.pelterio.ksgj.bean.LoginBean;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.VerificationContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class VerificationPresenter extends BasePresenter<VerificationActivity> implements VerificationContract.Presenter {

    /**
     * The reply to sending is not read, so the user sees something only when the request fails, as
     * a toast.
     */
    public void getCode(String mobile) {
        Map rMap = new HashMap();

        rMap.put("mobile", mobile);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appUser/sendMsg", rMap, new HttpCallBack<CheckCodeBean>() {

            @Override
            public void onSuccess(CheckCodeBean result) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });

    }

    /**
     * Both outcomes call hideLoading first, so the view's loading state ends whether the code is
     * accepted or the request fails.
     */
    public void check(String phone, String verification_code) {
        Map rMap = new HashMap();

        rMap.put("verification_code", verification_code);
        rMap.put("phone", phone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appUser/getMsg", rMap, new HttpCallBack<String>() {


            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                mView.setCheckCode(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                mView.hideLoading();
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * Only the mobile number is sent. Nothing in this method checks whether check succeeded, so
     * the caller must keep that order.
     */
    public void login(String mobile) {
        Map map = new HashMap();
        map.put("mobile", mobile);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appLogin/userLoginByMobile", map, new HttpCallBack<LoginBean>() {

            @Override
            public void onSuccess(LoginBean result) {
                // The shared flag is cleared before setLogin, so it already reads false while the
                // view handles the login result.
                AppConstant.canOneLogin = false;
                mView.setLogin(result);

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });

    }

    public void setDeviceToken() {
        // Returns without any request when the stored devicetoken preference is empty. Otherwise,
        // both preferences are read again to build the body.
        if (RxSPTool.getString(mView,"devicetoken").equals(""))
            return;
        Map map = new HashMap();
        map.put("userId",RxSPTool.getString(mView, "user_id"));
        map.put("pushToken",RxSPTool.getString(mView,"devicetoken"));
        // The type field is set to the string "1" for every registration sent from here.
        map.put("type", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appLogin/setPushTokenByUserId",map, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean result) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }


}
