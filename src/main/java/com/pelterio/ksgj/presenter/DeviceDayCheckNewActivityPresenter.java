/*
 * Presenter for the newer daily check screen, issuing two independent requests: a month summary of
 * check status and the per-area data for a date. Each builds a one-entry JSON map, posts it via
 * RetrofitManager and forwards the parsed bean to the matching view setter. If a request fails,
 * the error message is shown as a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.DeviceDayCheckNewActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckStatusBean;
import com.pelterio.ksgj.bean.DeviceDayCheckNewBean;
import com.pelterio.ksgj.contract.DeviceDayCheckNewActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceDayCheckNewActivityPresenter extends BasePresenter<DeviceDayCheckNewActivity> implements DeviceDayCheckNewActivityContract.Presenter {
    public void getMonthData(String monthDate) {
        Map map = new HashMap();
        // monthDate is passed through as given, with no formatting or validation here, so the
        // caller must supply the form the endpoint expects.
        map.put("monthDate",monthDate);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectBoardTotalNewUrl, map, new HttpCallBack<CheckStatusBean>() {
            @Override
            public void onSuccess(CheckStatusBean result) {
                mView.setMonthData(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }

    public void getAreaData(String date) {
        Map map = new HashMap();
        // The area request keys its value as date, not monthDate, even though both go to
        // inspection endpoints.
        map.put("date",date);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectAreaUrl, map, new HttpCallBack<DeviceDayCheckNewBean>() {
            @Override
            public void onSuccess(DeviceDayCheckNewBean result) {
                mView.setArea(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }
}
