/*
 * Loads the monitoring points and toggles whether the user follows one. getData fetches
 * monitor/getMonitor and, on the first success in the process, stores the video access token and
 * app key and initializes the EZOpenSDK before handing the result to the view. attention and
 * cancelAttention post a monitoringId and, on success, tell the view which list position changed,
 * so only that row needs updating. The success handlers skip the view when mView is null, so a
 * reply arriving with no view attached does nothing.
 */
package com.pelterio.ksgj.presenter;

import com.videogo.openapi.EZOpenSDK;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.MonitorActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.base.MyApplication;
import com.pelterio.ksgj.bean.MonitorTypeBean;
import com.pelterio.ksgj.bean.MsgBean;
import com.pelterio.ksgj.contract.MonitorActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class MonitorActivityPresenter extends BasePresenter<MonitorActivity>
        implements MonitorActivityContract.Presenter {

    @Override
    public void cancelAttention(int monitoringId, String MonitoringName, int position) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string, e.g. 42 becomes "42"; the MonitoringName argument is
        // not sent.
        map.put("monitoringId", monitoringId + "");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,"monitor/cancelFocus", map, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean result) {
                if(mView != null){
                    // position is the caller's own value carried through the callback, not
                    // something the server returns.
                    mView.setCancelAttention(position);
                }
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void attention(int monitoringId, String MonitoringName, int position) {
        Map<String, String> map = new HashMap<>();
        // Same request shape as cancelAttention; only the endpoint and the view callback differ.
        map.put("monitoringId", monitoringId + "");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,"monitor/addFocus", map, new HttpCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean result) {
                if(mView != null){
                    mView.setAttention(position);
                }
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void getData() {
        RetrofitManager.getRetrofitManager().post(mView, this ,"monitor/getMonitor", new HttpCallBack<MonitorTypeBean>() {
            @Override
            public void onSuccess(MonitorTypeBean result) {
                // AppConstant.initMonitor makes this block run once: later responses still reach
                // the view but neither overwrite the stored token and key nor initialize the SDK
                // again.
                if(!AppConstant.initMonitor){
                    RxSPTool.putString(MyApplication.getInstance(), "VIDEO_TOKEN", result.getAccessToken());
                    RxSPTool.putString(MyApplication.getInstance(), "MONITOR_APP_KEY", result.getAppKey());
                    // APP_KEY is assigned before initLib, which is given it, and the flag is set
                    // only after every step has run.
                    AppConstant.APP_KEY = result.getAppKey();
                    EZOpenSDK.initLib(MyApplication.getInstance(), AppConstant.APP_KEY);
                    AppConstant.VideoToken = result.getAccessToken();
                    AppConstant.initMonitor = true;
                }
                if(mView != null) {
                    mView.setMonitor(result);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

}
