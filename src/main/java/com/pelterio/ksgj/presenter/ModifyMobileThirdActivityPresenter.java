/*
 * Drives the last step of changing the account's mobile. getCode requests a code for the new
 * number, checkCode verifies the entered code, and modify saves the number against the saved user
 * id. The screen decides the order of these calls; each result goes back through its own mView
 * setter and each failure becomes a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ModifyMobileThirdActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckCodeBean;
import com.pelterio.ksgj.bean.PublicInfoBean;
import com.pelterio.ksgj.contract.ModifyMobileThirdActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyMobileThirdActivityPresenter extends BasePresenter<ModifyMobileThirdActivity> implements ModifyMobileThirdActivityContract.Presenter{
    /**
     * The parameter order is code first, then phone, the reverse of check on the login-code
     * screen. They are sent under verification_code and phone.
     */
    public void checkCode(String code, String phone) {
        Map map = new HashMap();
        map.put("verification_code",code);
        map.put("phone",phone);
        RetrofitManager.getRetrofitManager().postwithjson(mView, ModifyMobileThirdActivityPresenter.this, "appUser/getMsg", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The plain string reply is passed on unparsed, and no loading indicator is hidden
                // here.
                mView.setCheckCode(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getCode(String mobile) {
        Map map = new HashMap();
        map.put("mobile",mobile);
        RetrofitManager.getRetrofitManager().postwithjson(mView, ModifyMobileThirdActivityPresenter.this,"appUser/sendMsg",map, new HttpCallBack<CheckCodeBean>() {
            @Override
            public void onSuccess(CheckCodeBean bean) {
                // The message text from the reply is passed to the screen; the login-code screen
                // ignores this reply.
                mView.setCode(bean.getMsg());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void modify(String mobile) {
        Map map = new HashMap();
        // The user id comes from saved preferences under user_id, not from a parameter, so the
        // account updated is whichever one was last saved there.
        map.put("uid",RxSPTool.getString(mView,"user_id"));
        map.put("mobile",mobile);
        RetrofitManager.getRetrofitManager().postwithjson(mView, ModifyMobileThirdActivityPresenter.this,"appUser/updateMobile", map, new HttpCallBack<PublicInfoBean>() {

            @Override
            public void onSuccess(PublicInfoBean bean) {
                mView.setModify(bean.getInfo());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
