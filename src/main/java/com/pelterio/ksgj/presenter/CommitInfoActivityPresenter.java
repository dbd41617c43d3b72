/*
 * Submits user profile data for two flows. modify updates the user identified by the user_id entry
 * in shared preferences. regist creates an account from phone, password, name, factory and
 * purpose. Both send JSON through RetrofitManager, pass the typed result to a matching view method
 * and show a toast on failure.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxEncryptTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.CommitInfoActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.PublicInfoBean;
import com.pelterio.ksgj.bean.RegistBean;
import com.pelterio.ksgj.contract.CommitInfoActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class CommitInfoActivityPresenter extends BasePresenter<CommitInfoActivity> implements CommitInfoActivityContract.Presenter {
    @Override
    public void modify(String name, String factory, int purpose) {
        Map<String, Object> params = new HashMap<>();
        // uid is read from the user_id entry in shared preferences, so modify depends on that
        // entry having been saved earlier.
        params.put("uid", RxSPTool.getString(mView, "user_id"));
        params.put("userName", name);
        params.put("factoryName", factory);
        // purpose is sent as a string, e.g. 2 becomes "2".
        params.put("purpose", "" + purpose);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "appUser/update", params, new HttpCallBack<PublicInfoBean>() {
            @Override
            public void onSuccess(PublicInfoBean publicInfoBean) {
                mView.setModity(publicInfoBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void regist(String phone, String password, String name, String factory, int purpose) {
        Map<String, Object> params = new HashMap<>();
        // Registration sends the name under "username", while modify uses "userName" for the same
        // value.
        params.put("username", name);
        // The password never leaves in plain form: it is MD5-hashed and lower-cased, giving 32
        // lowercase hex characters.
        params.put("password", RxEncryptTool.encryptMD5ToString(password).toLowerCase());
        params.put("mobile", phone);
        params.put("factoryName", factory);
        params.put("purpose", "" + purpose);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "register/register", params, new HttpCallBack<RegistBean>() {
            @Override
            public void onSuccess(RegistBean registBean) {
                mView.setRegist(registBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
