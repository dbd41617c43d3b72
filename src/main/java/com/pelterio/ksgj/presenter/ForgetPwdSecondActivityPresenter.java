/*
 * Drives phone verification during password recovery. getCode asks the server to send a code to a
 * number, and checkCode submits the entered code with that number. Each call posts a small JSON
 * map, and failures surface only as a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ForgetPwdSecondActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckCodeBean;
import com.pelterio.ksgj.contract.ForgetPwdSecondActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdSecondActivityPresenter extends BasePresenter<ForgetPwdSecondActivity> implements
        ForgetPwdSecondActivityContract.Presenter {
    /**
     * The code goes under verification_code and the number under phone. The raw String reply goes
     * to setCheckCode, which decides what it means.
     */
    @Override
    public void checkCode(String code, String phoneNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("verification_code", code);
        map.put("phone", phoneNum);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appUser/getMsg", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                mView.setCheckCode(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * The number is sent here under the key "mobile", while checkCode uses "phone"; each endpoint
     * expects its own key. The server reply is parsed as CheckCodeBean.
     */
    @Override
    public void getCode(String phoneNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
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
}
