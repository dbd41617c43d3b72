/*
 * Loads paged records for FeedStoneRecordActivity in three ways: by period alone, by a search code
 * alone, or by period plus an optional code. The period overloads convert the selected type (day,
 * week, month or custom) and its date strings into startTime/endTime. All three overloads post to
 * either the by-time or the by-search endpoint. They hand the resulting FeedStoneRecordBean to
 * mView.setFeedStoneRecordBean. Each request carries the caller's pageNum and the fixed value 20
 * as paging fields, and only the combined overload also reports failures through mView.onError.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.FeedStoneRecordActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.FeedStoneRecordBean;
import com.pelterio.ksgj.contract.FeedStoneRecordActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedStoneRecordActivityPresenter extends BasePresenter<FeedStoneRecordActivity>
        implements FeedStoneRecordActivityContract.Presenter {
    @Override
    public void getRecord(int type, String startDate, String endDate, int pageNum) {
        // This overload has no early return: when type is outside 0–3, the request still goes out
        // with both times as empty strings.
        String url = Api.FeedStoneRecordByTimeUrl;
        String startTime = "";
        String endTime = "";
        switch (type) {
            case 0://日
                // Day uses only startDate, covering 00:00:00 to 23:59:59. Week and month take
                // their end from endDate, which is parsed with the week format in both cases.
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
                // Custom ranges keep the user's minute precision and append :00 and :59 seconds,
                // so the last minute is fully included.
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.customTimeFormat, "yyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.customTimeFormat, "yyy-MM-dd HH:mm") + ":59";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // The caller's pageNum is sent under the key pageSize, and the fixed string 20 under
        // pageNumber.
        params.put("pageSize", "" + pageNum);
        params.put("pageNumber", "20");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, params, new HttpCallBack<FeedStoneRecordBean>() {
            @Override
            public void onSuccess(FeedStoneRecordBean bean) {
                mView.setFeedStoneRecordBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void getRecord(String code, int pageNum) {
        // Searching by code alone uses its own endpoint and sends no time window.
        String url = Api.FeedStoneRecordBySearchUrl;
        Map<String, String> params = new HashMap<>();
        // code is put without a check, unlike the combined overload below, which leaves out an
        // empty code.
        params.put("condition", code);
        params.put("pageSize", "" + pageNum);
        params.put("pageNumber", "20");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, params, new HttpCallBack<FeedStoneRecordBean>() {
            @Override
            public void onSuccess(FeedStoneRecordBean bean) {
                mView.setFeedStoneRecordBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void getRecord(String code, int type, String startDate, String endDate, int pageNum) {
        // The combined filter still posts to the by-time endpoint and adds the code as an extra
        // condition.
        String url = Api.FeedStoneRecordByTimeUrl;
        String startTime = "";
        String endTime = "";
        switch (type) {
            case 0://日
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
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.customTimeFormat, "yyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.customTimeFormat, "yyy-MM-dd HH:mm") + ":59";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageSize", "" + pageNum);
        params.put("pageNumber", "20");
        // An empty code leaves condition out, so the query becomes time-only. code must not be
        // null, because equals is called on it.
        if (!code.equals("")) {
            params.put("condition", code);
        }
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, params, new HttpCallBack<FeedStoneRecordBean>() {
            @Override
            public void onSuccess(FeedStoneRecordBean bean) {
                mView.setFeedStoneRecordBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
                // Besides the toast, this overload wraps the message in a Throwable for
                // mView.onError, a failure signal the other two overloads never send.
                mView.onError(new Throwable(error.getMessage()));
            }
        });
    }
}
