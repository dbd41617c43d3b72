/*
 * Turns a period choice and two time strings into start and end timestamps, then requests combined
 * sale report data for the pie view. num selects which input pattern is used to parse the strings,
 * and whether whole days, whole minutes or no bounds at all are sent. The bounds are posted to
 * Api.SaleReportAllUrl, and the SalePieAllBean goes to setData. A failed request only shows a
 * toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.SalePieAllActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.SalePieAllBean;
import com.pelterio.ksgj.contract.SalePieAllActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class SalePieAllActivityPresenter extends BasePresenter<SalePieAllActivity> implements SalePieAllActivityContract.Presenter{
    @Override
    public void getData(String start, String end, String num) {
        // num must be a decimal integer string; anything else throws NumberFormatException here,
        // before any request is made.
        switch (Integer.parseInt(num)){
            case 0:
                // both bounds come from the same day
                end =MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatDay, "yyyy-MM-dd")+" 23:59:59";
                // start is overwritten only after end has been built from it, so both read the
                // original input; in the other order end would parse an already reformatted
                // string.
                start =MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatDay, "yyyy-MM-dd")+" 00:00:00";
                break;
            case 1:
                // Start and end are each parsed with the week pattern and widened to the first and
                // last second of their own days.
                start =MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatWeek, "yyyy-MM-dd")+" 00:00:00";
                end =MyTimeUtil.changeTimeStr(end, AppConstant.timeFormatWeek, "yyyy-MM-dd")+" 23:59:59";
                break;
            case 2:
                start =MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatMonth, "yyyy-MM-dd")+" 00:00:00";
                end =MyTimeUtil.changeTimeStr(end, AppConstant.timeFormatWeek, "yyyy-MM-dd")+" 23:59:59";
                break;
            case 3:
                // For custom ranges the seconds are appended, so a start of "… 08:30" becomes "…
                // 08:30:00" and an end of "… 08:30" becomes "… 08:30:59", covering whole minutes.
                start =MyTimeUtil.changeTimeStr(start, AppConstant.customTimeFormat, "yyy-MM-dd HH:mm")+":00";
                end =MyTimeUtil.changeTimeStr(end, AppConstant.customTimeFormat, "yyy-MM-dd HH:mm")+":59";
                break;
            // Index 4 and any unlisted value send empty strings for both bounds instead of
            // timestamps.
            case 4:
            default:
                start ="";
                end ="";
                break;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime",end);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.SaleReportAllUrl, map, new HttpCallBack<SalePieAllBean>() {
            @Override
            public void onSuccess(SalePieAllBean bean) {
                mView.setData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });
    }
}
