/*
 * Submits a feedback entry from SuggestActivity to the opinion/add endpoint. The server's MsgBean
 * reply is passed to setBean, and errors show a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.SuggestActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.SuggestActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class SuggestActivityPresenter extends BasePresenter<SuggestActivity> implements SuggestActivityContract.Presenter {
    /**
     * Each form value goes into the body under its own key without checks, so empty strings are
     * sent as they are.
     */
    public void sendSuggest(String idea, String phone, String qq_wexin, String type) {
        Map map = new HashMap();
        // The user name is not a parameter. It is read from the stored preference user_name with
        // the view as context, so callers supply only the form fields.
        map.put("uname", RxSPTool.getString(mView, "user_name"));
        map.put("idea",idea);
        map.put("phone",phone);
        map.put("qq_wexin",qq_wexin);
        map.put("type",type);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "opinion/add", map, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean result) {
                mView.setBean(result);

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }
}
