/*
 * Presenter for the device state screen, fetching a device's group list, header, open-line, DianJi
 * and GuDing data, plus one day of chart values for a variable. It also toggles the device's focus
 * flag. Each request is independent: it posts through RetrofitManager and on success passes the
 * parsed bean, or for the chart a JSON string of its list, to one view setter. Every failure
 * callback here is empty, so a failed request shows nothing and leaves the view as it was. Only
 * updateFocus reaches beyond this screen, by posting a sticky RxBus message.
 */
package com.pelterio.ksgj.presenter;

import com.blankj.rxbus.RxBus;
import com.pelterio.ksgj.activity.DeviceStateActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.DevDJChartNewBean;
import com.pelterio.ksgj.bean.DevGroupBean;
import com.pelterio.ksgj.bean.DevGuDingBean;
import com.pelterio.ksgj.bean.DevStateDJBean;
import com.pelterio.ksgj.bean.DeviceHeadBean;
import com.pelterio.ksgj.bean.OpenLineBean;
import com.pelterio.ksgj.bean.UpdateDevFocusBean;
import com.pelterio.ksgj.contract.DeviceStateActivityContract;
import com.pelterio.ksgj.msg.UpdateDevFocusMsg;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.GsonBinder;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class DeviceStateActivityPresenter extends BasePresenter<DeviceStateActivity> implements DeviceStateActivityContract.Presenter {
    int count = 0;

    public void getDevGroup() {
        // The group list takes no parameters, so it uses post with no request map.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.DeviceGroupUrl, new HttpCallBack<DevGroupBean>() {
            @Override
            public void onSuccess(DevGroupBean result) {
                mView.setDevGroupBean(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
            }
        });
    }

    /**
     * position is final so the anonymous callback can capture it; it is handed back to the view
     * unchanged once the server answers successfully.
     */
    public void updateFocus(String deviceId, final int position) {
        Map map = new HashMap();
        map.put("deviceId", deviceId);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.DeviceUpdateFocusUrl, map, new HttpCallBack<UpdateDevFocusBean>() {
            @Override
            public void onSuccess(UpdateDevFocusBean result) {
                mView.setFocus(position);

                // A sticky post keeps the message for subscribers that register after this call,
                // so they still receive the focus change.
                RxBus.getDefault().postSticky(new UpdateDevFocusMsg());

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
            }
        });
    }

    public void getHeadData(String deviceId) {
        Map map = new HashMap();
        // Concatenation turns a null deviceId into the text "null" rather than a null map value;
        // the same holds in the other deviceId requests.
        map.put("deviceId", deviceId + "");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.DeviceStateHeadDataUrl, map, new HttpCallBack<DeviceHeadBean>() {
            @Override
            public void onSuccess(DeviceHeadBean result) {
                mView.setHeadData(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
            }
        });
    }

    public void getOpenLineData(String deviceId) {
        Map map = new HashMap();
        map.put("deviceId", deviceId + "");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.DeviceStateOpenLineDataUrl, map, new HttpCallBack<OpenLineBean>() {
            @Override
            public void onSuccess(OpenLineBean result) {
                mView.setOpenLineBean(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
            }
        });
    }

    public void getDianJiData(String deviceId) {
        Map map = new HashMap();
        map.put("deviceId", deviceId + "");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.DeviceStateDianJiDataUrl, map, new HttpCallBack<DevStateDJBean>() {
            @Override
            public void onSuccess(DevStateDJBean result) {
                mView.setDevDJBean(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
            }
        });
    }

    public void getThreeWebData(String variableStatus, String deviceId, String variableId, String variable_type) {

        // The start and end bound one whole day: variableStatus is reformatted from
        // AppConstant.timeFormatDay into yyyy-MM-dd, and the day's first and last second are
        // appended. For example, a parsed day D yields D 00:00:00 to D 23:59:59.
        String startTime = MyTimeUtil.changeTimeStr(variableStatus, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
        String endTime = MyTimeUtil.changeTimeStr(variableStatus, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
        Map map = new HashMap();
        map.put("variableId", variableId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("variable_type", variable_type);

        // The endpoint is written here as a literal path rather than an Api constant, as in
        // getGuDingData.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "deviceapp/threeTemper", map, new HttpCallBack<DevDJChartNewBean>() {
            @Override
            public void onSuccess(DevDJChartNewBean result) {
                // Only the result's list is serialized, through GsonBinder, so the view receives a
                // JSON string rather than the bean itself.
                mView.setWebData(GsonBinder.toJsonStr(result.getList()));
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
            }
        });
    }

    public void getGuDingData(String deviceId) {
        Map map = new HashMap();
        map.put("deviceId", deviceId + "");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "deviceapp/deviceInfo", map, new HttpCallBack<DevGuDingBean>() {
            @Override
            public void onSuccess(DevGuDingBean result) {
                mView.setGudingBean(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
            }
        });
    }


}
