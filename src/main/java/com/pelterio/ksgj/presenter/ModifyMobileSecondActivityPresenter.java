/*
 * Asks the server whether a mobile number already belongs to a user, as the second step of
 * changing the account's mobile. The UserIsExistBean goes to the screen unchanged, and failures
 * only produce a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ModifyMobileSecondActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.UserIsExistBean;
import com.pelterio.ksgj.contract.ModifyMobileSecondActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ModifyMobileSecondActivityPresenter extends BasePresenter<ModifyMobileSecondActivity> implements ModifyMobileSecondActivityContract.Presenter{

    /**
     * This method only forwards the bean; setExist decides whether the number can be used.
     */
    public void isExist(String mobile) {
        Map map = new HashMap();
        map.put("mobile",mobile);
        RetrofitManager.getRetrofitManager().postwithjson(mView, ModifyMobileSecondActivityPresenter.this,"register/isUserExists", map, new HttpCallBack<UserIsExistBean>() {
            @Override
            public void onSuccess(UserIsExistBean bean) {
                mView.setExist(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
