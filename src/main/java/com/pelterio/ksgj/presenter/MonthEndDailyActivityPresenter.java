/*
 * Saves the month-end figure for a given day. send posts monthPro and the date string to
 * Api.WriteMonthEndiDailyUrl and, on success, calls the view's setSuccess without reading the
 * reply. Failures show a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.MonthEndDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.MonthEndDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class MonthEndDailyActivityPresenter extends BasePresenter<MonthEndDailyActivity>
        implements MonthEndDailyActivityContract.Presenter {
    @Override
    public void send(String monthPro, String dailyTime) {
        Map<String, String> map = new HashMap<>();
        map.put("monthPro", monthPro);
        // The argument is called dailyTime but the server field is "dayTime"; the string goes
        // unchanged, so the caller must supply it in the format the server expects.
        map.put("dayTime", dailyTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.WriteMonthEndiDailyUrl, map, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean result) {
                mView.setSuccess();
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
