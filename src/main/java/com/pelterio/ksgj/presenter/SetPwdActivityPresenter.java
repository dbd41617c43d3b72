/*
 * Sends a new password for a mobile number to appUser/setPassword and gives the server's MsgBean
 * to SetPwdActivity through setBean. A failure only shows a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxEncryptTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.SetPwdActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.SetPwdActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class SetPwdActivityPresenter extends BasePresenter<SetPwdActivity> implements SetPwdActivityContract.Presenter {
    @Override
    public void setpwd(String mobile, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The password is MD5-hashed and the hex digest lowercased before sending, so the body
        // carries a 32-character lowercase hex string instead of the typed text.
        map.put("password", RxEncryptTool.encryptMD5ToString(password).toLowerCase());
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appUser/setPassword", map, new HttpCallBack<MsgBean>() {

            @Override
            public void onSuccess(MsgBean bean) {
                mView.setBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void regist(String mobile, String password) {

    }
}
