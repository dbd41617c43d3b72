/*
 * Saves the day's other income total. send posts otherTotalIncome and the date string as "dayTime"
 * to Api.WriteotherDailyUrl and calls the view's setSuccess when the request succeeds, without
 * reading the reply body. Failures only show a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.OtherIncomeDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.OtherIncomeDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class OtherIncomeDailyActivityPresenter extends BasePresenter<OtherIncomeDailyActivity>
        implements OtherIncomeDailyActivityContract.Presenter {
    @Override
    public void send(String otherTotalIncome, String dailyTime) {
        Map<String, String> map = new HashMap<>();
        // Both values go as the strings given; nothing is parsed or checked here, so an empty
        // total is sent as an empty string.
        map.put("otherTotalIncome", otherTotalIncome);
        map.put("dayTime", dailyTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.WriteotherDailyUrl, map, new HttpCallBack<YuanshiManageBean>() {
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
