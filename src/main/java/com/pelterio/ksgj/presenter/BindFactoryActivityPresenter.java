/*
 * Sends a binding code to factoryapp/addFactoryVisit as JSON and reports the outcome through the
 * single view method setBind, whether the call succeeds or fails.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.BindFactoryActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.BindFactoryActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class BindFactoryActivityPresenter extends BasePresenter<BindFactoryActivity> implements BindFactoryActivityContract.Presenter{

    @Override
    public void bind(String random_code) {
        Map<String, Object> params = new HashMap<>();
        // String concatenation means a null code is sent as the text "null" rather than being left
        // out.
        params.put("random_code", "" + random_code);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "factoryapp/addFactoryVisit", params, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msgBean) {
                mView.setBind(msgBean.getMsg());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // Failure text goes to the same setBind as the success message, so the view shows
                // either one and no toast appears.
                mView.setBind(error.getMessage());
            }
        });
    }
}
