/*
 * Submits the new password for a phone number in the last step of the password change. setpwd
 * sends the number and a digest of the password to appUser/setPassword, then passes the server's
 * MsgBean to the view. Failures only produce a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxEncryptTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ModifyPwdThirdActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.ModifyPwdThirdActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdThirdActivityPresenter extends BasePresenter<ModifyPwdThirdActivity> implements ModifyPwdThirdActivityContract.Presenter{
    @Override
    public void setpwd(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The plain password is never put in the map; it is replaced by its MD5 hex string,
        // lowercased so the server always receives one letter case.
        map.put("password", RxEncryptTool.encryptMD5ToString(pwd).toLowerCase());
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,"appUser/setPassword", map, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean result) {
                mView.setBean(result);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
