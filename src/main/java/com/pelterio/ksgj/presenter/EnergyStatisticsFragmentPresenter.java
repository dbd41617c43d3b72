/*
 * Builds the server requests behind an energy statistics screen. It turns the view's selected
 * period (day, week, month or custom) and its date strings into startTime/endTime parameters,
 * picks an endpoint, and posts them through RetrofitManager together with mView and this
 * presenter. getWebData hands the raw response string to mView.setWebViewData, tagged with the
 * status it was asked for. getDevRank hands a parsed DevRankBean to mView.setDevRankBean. Neither
 * method keeps state between calls.
 */
package com.pelterio.ksgj.presenter;

import android.widget.Toast;

import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.base.MyApplication;
import com.pelterio.ksgj.bean.DevRankBean;
import com.pelterio.ksgj.contract.EnergyStatisticsFragmentContract;
import com.pelterio.ksgj.fragment.EnergyStatisticsFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class EnergyStatisticsFragmentPresenter extends BasePresenter<EnergyStatisticsFragment>
        implements EnergyStatisticsFragmentContract.Presenter {

    /**
     * 获取webView数据
     *
     * @param type      0（日），1（周），2（月）,3（自定义）
     * @param startDate
     * @param endDate
     * @param status    0（能耗分布）1（能耗用量）
     */
    @Override
    public void getWebData(int type, String startDate, String endDate, final int status) {
        String url = "";
        String startTime = "";
        String endTime = "";
        Map<String, String> params = new HashMap<>();
        switch (type) {
            case 0://日
                if (status == 0) {
                    url = Api.EnergyFenBuUrl;
                    // Day: only startDate is used, for both ends. It is reformatted from
                    // AppConstant.timeFormatDay to yyyy-MM-dd and padded from 00:00:00 to 23:59:59
                    // so the whole day is covered, and endDate is ignored.
                    startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                    endTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                } else if (status == 1) {
                    // Usage for a single day goes to the hourly meter endpoint, while distribution
                    // uses EnergyFenBuUrl for every period.
                    url = Api.EnergyMeterByHourUrl;
                    startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                    endTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                }
                break;
            case 1://周
                if (status == 0) {
                    url = Api.EnergyFenBuUrl;
                    // Week: the start comes from startDate and the end from endDate, both parsed
                    // with the week format and padded to whole days.
                    startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                    endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                } else if (status == 1) {
                    // Usage over a week or a month goes to the daily meter endpoint instead of the
                    // hourly one.
                    url = Api.EnergyMeterByDayUrl;
                    startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                    endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                }
                break;
            case 2://月
                if (status == 0) {
                    url = Api.EnergyFenBuUrl;
                    // Month: startDate is parsed with the month format and endDate with the week
                    // format, so the caller must supply each string in that format.
                    startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                    endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                } else if (status == 1) {
                    url = Api.EnergyMeterByDayUrl;
                    startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                    endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                }
                break;
            case 3://自定义
                // Custom: the user's minute-precision times get :00 and :59 seconds appended, so
                // the whole end minute falls inside the range.
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                // Length of the custom range in milliseconds, parsed with RxTimeTool using
                // customTimeFormat; it only chooses the endpoint and is never sent.
                long diff = RxTimeTool.string2Milliseconds(endDate, new SimpleDateFormat(AppConstant.customTimeFormat)) - RxTimeTool.string2Milliseconds(startDate, new SimpleDateFormat(AppConstant.customTimeFormat));
                // One day is 86,400,000 ms. A range of exactly 24 hours still counts as short and
                // gets hourly usage data, while 24 hours and one minute switches usage to the
                // daily endpoint; distribution stays on the same endpoint either way.
                if (diff <= 1000 * 60 * 60 * 24) {
                    if (status == 0) {
                        url = Api.EnergyFenBuUrl;
                        params.put("startTime", startTime);
                        params.put("endTime", endTime);
                    } else if (status == 1) {
                        url = Api.EnergyMeterByHourUrl;
                        params.put("startTime", startTime);
                        params.put("endTime", endTime);
                    }
                } else {
                    if (status == 0) {
                        url = Api.EnergyFenBuUrl;
                    } else if (status == 1) {
                        url = Api.EnergyMeterByDayUrl;
                    }
                    params.put("startTime", startTime);
                    params.put("endTime", endTime);
                }
                break;
        }
        // No endpoint was chosen when type is outside 0–3 or status is not 0 or 1; the method then
        // sends nothing and neither callback runs.
        if (url.isEmpty()) {
            return;
        }
        // The response stays a plain unparsed string. status is final so the anonymous callback
        // can capture it, and it is passed back so the view can tell which of the two data sets
        // arrived.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.setWebViewData(result, status);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // A failure only shows the error message in an RxToast; mView is not called.
                RxToast.showToast(error.getMessage());
            }
        });
    }


    /**
     * 获取设备用电排行
     *
     * @param type      0（日），1（周），2（月）,3（自定义）
     * @param startDate
     * @param endDate
     */
    @Override
    public void getDevRank(int type, String startDate, String endDate) {
        // Device ranking always uses this one endpoint; only the time window changes with type.
        String url = Api.EnergyDevRankUrl;
        String startTime = "";
        String endTime = "";
        Map<String, String> params = new HashMap<>();
        switch (type) {
            case 0://日
                // Each period type builds its window the same way as in getWebData, including the
                // day case's use of startDate for both ends.
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 1://周
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 2://月
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 3:
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                break;
        }
        if (url.isEmpty()) {
            return;
        }
        // These puts sit outside the switch, so a type outside 0–3 still posts, with both times
        // left as empty strings.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Unlike getWebData, the result is parsed into a DevRankBean, and failures show a plain
        // Android Toast on the application instance instead of RxToast.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, params, new HttpCallBack<DevRankBean>() {
            @Override
            public void onSuccess(DevRankBean bean) {
                mView.setDevRankBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                Toast.makeText(MyApplication.getInstance(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
