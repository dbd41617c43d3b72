/*
 * Asks the server whether a mobile number belongs to an existing user and hands the answer to the
 * modify-password screen. isExist posts a JSON body with the single key "mobile" to
 * register/isUserExists. A parsed UserIsExistBean goes to the view's setExist, while any network
 * or server failure only shows a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ModifyPwdActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.UserIsExistBean;
import com.pelterio.ksgj.contract.ModifyPwdActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdActivityPresenter extends BasePresenter<ModifyPwdActivity> implements ModifyPwdActivityContract.Presenter {
    @Override
    public void isExist(String phontNum) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phontNum);
        // The presenter passes itself along with the view, and the reply is handled asynchronously
        // through the callback below rather than returned.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this  ,"register/isUserExists", map, new HttpCallBack<UserIsExistBean>() {
            @Override
            public void onSuccess(UserIsExistBean result) {
                mView.setExist(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
