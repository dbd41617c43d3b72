/*
 * Serves the message detail screen with two requests: getMsg loads the details for a message type,
 * and getToken fetches an OA token for a login id. The authurl and name arguments are not sent to
 * the server. They are held by the callback and handed back to the screen together with the token.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.MessageDetailActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MessageDetailBean;
import com.pelterio.ksgj.contract.MessageDetailActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivityPresenter extends BasePresenter<MessageDetailActivity> implements MessageDetailActivityContract.Presenter{
    public void getMsg(String type) {
        Map map = new HashMap();
        map.put("type",type);
        RetrofitManager.getRetrofitManager().postwithjson(mView, MessageDetailActivityPresenter.this,"message/messageInfo", map, new HttpCallBack<MessageDetailBean>() {

            @Override
            public void onSuccess(MessageDetailBean bean) {
                mView.setMsg(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * The id is sent under the key loginid, all lowercase, unlike the parameter name.
     */
    public void getToken(String loginId, final String authurl, final String name) {
        Map map = new HashMap();
        map.put("loginid",loginId);
        RetrofitManager.getRetrofitManager().postwithjson(mView, MessageDetailActivityPresenter.this,"oa/getOAToken", map, new HttpCallBack<String>() {
            // Every double quote is removed, not only the outer pair: a reply of abc wrapped in
            // quotes becomes abc, and quotes inside the token would be dropped as well.
            @Override
            public void onSuccess(String response) {
                // the token arrives wrapped in quotes
                mView.setOAToekn(response.replace("\"",""),authurl,name);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
