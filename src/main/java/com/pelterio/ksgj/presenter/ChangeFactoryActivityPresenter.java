/*
 * Loads the factories tied to the current user and switches the active one, both through the
 * shared RetrofitManager. getFactory posts with no parameters and hands the whole
 * ChangeFactoryBean to the view. changeFactory sends the chosen id under factoryId and, on
 * success, returns the server message together with the caller's list position. Failures in either
 * call only show a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ChangeFactoryActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.ChangeFactoryBean;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.ChangeFactoryActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ChangeFactoryActivityPresenter extends BasePresenter<ChangeFactoryActivity> implements ChangeFactoryActivityContract.Presenter {

    @Override
    public void getFactory() {
        RetrofitManager.getRetrofitManager().post(mView, this, "factoryapp/getFactoryListByUserId", new HttpCallBack<ChangeFactoryBean>() {
            @Override
            public void onSuccess(ChangeFactoryBean changeFactoryBean) {
                mView.setFactory(changeFactoryBean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void changeFactory(int id, int position) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string, e.g. 7 becomes "7".
        params.put("factoryId", "" + id);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "factoryapp/changeFactoryId", params, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {
                // position is never sent to the server; the callback captures it only to hand it
                // back to the view alongside the result.
                mView.setChangeFactory(msgBean, position);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
