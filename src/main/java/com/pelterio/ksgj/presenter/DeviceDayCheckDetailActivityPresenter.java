/*
 * Presenter for the daily check detail screen, which loads one inspection's check items for a day
 * and sends edited item lists back as new or updated records. getData posts an inspection id, day
 * and flag as a JSON map and passes the resulting bean to the view. Add and Update post the list
 * itself as the JSON body and only tell the view that saving finished. Any failure shows its error
 * message as a toast and leaves the view unchanged.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.DeviceDayCheckDetailActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckDetailBean;
import com.pelterio.ksgj.bean.CheckDetailListBean;
import com.pelterio.ksgj.contract.DeviceDayCheckDetailActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDayCheckDetailActivityPresenter extends BasePresenter<DeviceDayCheckDetailActivity> implements DeviceDayCheckDetailActivityContract.Presenter {
    public void getData(String inspectId, String dayTime, String flag) {
        Map map = new HashMap();
        map.put("inspectId",inspectId);
        map.put("dayTime",dayTime);
        map.put("flag",flag);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectDeviceUrl, map, new HttpCallBack<CheckDetailBean>() {
            @Override
            public void onSuccess(CheckDetailBean result) {
                    mView.setData(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }

    /**
     * Add and Update differ only in endpoint; the response is parsed as a CheckDetailBean but its
     * content is not read, so the view learns only that the save succeeded.
     */
    public void Add(List<CheckDetailListBean> data) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.AddInspectDeviceUrl, data, new HttpCallBack<CheckDetailBean>() {
            @Override
            public void onSuccess(CheckDetailBean result) {
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }

    public void Update(List<CheckDetailListBean> data) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.UpdateInspectDeviceUrl, data, new HttpCallBack<CheckDetailBean>() {
            @Override
            public void onSuccess(CheckDetailBean result) {
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }
}
