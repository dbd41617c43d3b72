/*
 * Loads and edits one day's account figures. getDataNew turns the chosen day into a full-day range
 * and fires five requests back to back without waiting. Their callbacks can therefore arrive in
 * any order, and each one fills its own view setter independently. modify posts an edit for a day
 * and calls setModify on success. All failures only show a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.GuliaoAccountActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.GuliaoAccountNewBean;
import com.pelterio.ksgj.bean.ResponseStringBean;
import com.pelterio.ksgj.contract.GuliaoAccountActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class GuliaoAccountActivityPresenter extends BasePresenter<GuliaoAccountActivity> implements
        GuliaoAccountActivityContract.Presenter {
    @Override
    public void getDataNew(String time) {

        // Converts the displayed day into yyyy-MM-dd once. The same value then forms both bounds,
        // 00:00:00 to 23:59:59, for every request below.
        String mValue = MyTimeUtil.changeTimeStr(time, AppConstant.timeFormatDay, "yyyy-MM-dd");

        Map<String, Object> map = new HashMap<>();
        map.put("startTime", mValue + " 00:00:00");
        map.put("endTime", mValue + " 23:59:59");
        // The detail endpoint is called three times, differing only in type. Type "0" goes to
        // setZjTime, "1" to setZsTimeOne and "2" to setZsTime.
        map.put("type", "0");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailUrl, map, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZjTime(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        Map<String, Object> map1 = new HashMap<>();
        map1.put("startTime", mValue + " 00:00:00");
        map1.put("endTime", mValue + " 23:59:59");
        map1.put("type", "1");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailUrl, map1, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZsTimeOne(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        Map<String, Object> map2 = new HashMap<>();
        map2.put("startTime", mValue + " 00:00:00");
        map2.put("endTime", mValue + " 23:59:59");
        map2.put("type", "2");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailUrl, map2, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZsTime(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        // Reuses the first map, so this request and the next one also carry type "0" with the same
        // day range. That map is never changed after it is built, so sharing it is sound.
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountZhiShaUrl, map, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZsProduct(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        // Same body as the previous request, sent to the other product endpoint; the result goes
        // to setZjProduct.
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountZhuJiUrl, map, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZjProduct(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });

    }

    /**
     * Parameter names differ from the keys sent. dataId goes under openCloseTime,
     * highMaterialStorage under msg and midMaterialStorage under status. dayTime carries only the
     * date as yyyy-MM-dd, with no time part.
     */
    @Override
    public void modify(String dataId, String time, String highMaterialStorage, String midMaterialStorage) {
        String value = MyTimeUtil.changeTimeStr(time, AppConstant.timeFormatDay, "yyyy-MM-dd");
        Map<String, Object> map = new HashMap<>();
        map.put("openCloseTime", dataId);
        map.put("dayTime", value);
        map.put("msg", highMaterialStorage);
        map.put("status", midMaterialStorage);
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.ModifyReasonUrl, map, new HttpCallBack<ResponseStringBean>() {
            @Override
            public void onSuccess(ResponseStringBean bean) {
                mView.setModify();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
