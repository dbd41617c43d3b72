/*
 * Drives the verification-code step of a password change. getCode asks the server to send a
 * message to the phone, and checkCode submits the code the user typed. Both post small JSON maps
 * and forward the reply to the view, so the view calls getCode first and checkCode once the user
 * has the code. A failure in either request only shows a toast and leaves the view unchanged.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ModifyPwdSecondActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckCodeBean;
import com.pelterio.ksgj.contract.ModifyPwdSecondActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdSecondActivityPresenter extends BasePresenter<ModifyPwdSecondActivity>
        implements ModifyPwdSecondActivityContract.Presenter {
    @Override
    public void getCode(String phone) {
        Map<String, String> map = new HashMap<>();
        // The send request names the number "mobile", while checkCode below uses "phone"; each key
        // must be the one its own endpoint reads.
        map.put("mobile", phone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,"appUser/sendMsg", map, new HttpCallBack<CheckCodeBean>() {
            @Override
            public void onSuccess(CheckCodeBean result) {
                // Only the message text of the reply reaches the view, not the whole
                // CheckCodeBean.
                mView.setCode(result.getMsg());
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void checkCode(String checkCode1, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("verification_code", checkCode1);
        map.put("phone", phone);
        // The reply is taken as a plain String and passed to setCheckCode unparsed.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,"appUser/getMsg", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.setCheckCode(result);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
