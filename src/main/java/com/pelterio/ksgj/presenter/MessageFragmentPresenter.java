/*
 * Feeds the message list fragment. getMsg loads the list, and updateMsg posts a status update for
 * one message type and returns the server's info text. getOAToken fetches an OA token and carries
 * the url and name through the callback, so they reach the screen with it. Failures are only
 * toasted.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MessageBean;
import com.pelterio.ksgj.contract.MessageFragmentContract;
import com.pelterio.ksgj.fragment.MessageFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class MessageFragmentPresenter extends BasePresenter<MessageFragment> implements MessageFragmentContract.Presenter{
    public void getMsg() {
        RetrofitManager.getRetrofitManager().post(mView, MessageFragmentPresenter.this,"message/list", new HttpCallBack<MessageBean>() {

            @Override
            public void onSuccess(MessageBean bean) {
                // The view may already be gone when the list arrives; in that case the result is
                // dropped.
                if (mView != null){
                    mView.setMsg(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void updateMsg(String type) {
        Map map = new HashMap();
        map.put("type",type);
        RetrofitManager.getRetrofitManager().postwithjson(mView, MessageFragmentPresenter.this,"message/updateMessageStatus", map, new HttpCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                // Only the info text of the BaseBean is handed to the screen.
                mView.setUpdate(bean.getInfo());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getOAToken(String loginId, final String url, final String name) {
        Map map = new HashMap();
        map.put("loginid",loginId);
        RetrofitManager.getRetrofitManager().postwithjson(mView, MessageFragmentPresenter.this,"oa/getOAToken", map, new HttpCallBack<String>() {
            // All double quotes are stripped, so a token that arrives as t1 wrapped in quotes is
            // passed on as t1.
            @Override
            public void onSuccess(String response) {
                // the token arrives wrapped in quotes
                mView.setOAToekn(response.replace("\"",""),url,name);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
