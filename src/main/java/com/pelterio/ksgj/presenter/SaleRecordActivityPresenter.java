/*
 * Builds sale-record queries, posts them as JSON through the shared RetrofitManager and hands each
 * decoded SaleRecordBean to the view's setSaleRecordBean. The three getRecord overloads follow one
 * pattern. They turn the view's date strings into a start and end timestamp pair, or take a search
 * string, then add two paging values, post, and show a toast on failure. mView comes from
 * BasePresenter, so the presenter must be attached to a SaleRecordActivity before any call,
 * because every callback dereferences it.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.SaleRecordActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.SaleRecordBean;
import com.pelterio.ksgj.contract.SaleRecordActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class SaleRecordActivityPresenter extends BasePresenter<SaleRecordActivity> implements SaleRecordActivityContract.Presenter {
    /**
     * Queries by time range alone. timeFlag picks how startDate and endDate are parsed: 0 uses
     * only startDate for one whole day, 1 and 2 run from the first second of startDate to the last
     * second of endDate, and 3 keeps minute precision. Any other timeFlag leaves both bounds as
     * empty strings, and the request is still sent with them.
     */
    @Override
    public void getRecord(int timeFlag, String startDate, String endDate, int from) {
        String url = Api.SaleRecordByTimeUrl;
        String startTime = "";
        String endTime = "";

        switch (timeFlag) {
            case 0:
                // Day mode reads startDate for both bounds so they fall on the same day, and
                // endDate is ignored. A day D rendered as yyyy-MM-dd gives the range D 00:00:00 to
                // D 23:59:59.
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 1:
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 2:
                // Here the start is parsed with the month format and the end with the week format,
                // so endDate must arrive in the layout of AppConstant.timeFormatWeek.
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 3:
                // Custom mode keeps the chosen hour and minute and pads the seconds to :00 and
                // :59, so both end minutes are covered in full.
                startTime = MyTimeUtil.changeTimeStr(startDate,AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(endDate,AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                break;
        }

        Map<String, String> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // from is turned into its decimal string by concatenation (3 becomes "3") and sent under
        // pageSize, while pageNumber is always the fixed string "20".
        map.put("pageSize", from + "");
        map.put("pageNumber", "20");

        // postwithjson receives the view and this presenter along with the URL and body. Success
        // replaces the view's data with the new bean, and failure only shows the message as a
        // toast, without calling the view.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<SaleRecordBean>() {
            @Override
            public void onSuccess(SaleRecordBean bean) {
                mView.setSaleRecordBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Searches by the text str alone, with no time bounds. The text is sent under the stone key
     * with the same paging values, and results come back through the same setSaleRecordBean path.
     */
    @Override
    public void getRecord(String str, int from) {
        String url = Api.SaleRecordBySearchUrl;
        Map<String, String> map = new HashMap<>();
        map.put("stone", str);
        map.put("pageSize", from + "");
        map.put("pageNumber", "20");

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<SaleRecordBean>() {
            @Override
            public void onSuccess(SaleRecordBean bean) {
                mView.setSaleRecordBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Combines the time-range handling of the first overload with an optional search condition,
     * posted to the same time URL. str must not be null, because equals is called on it.
     */
    @Override
    public void getRecord(String str, int timeFlag, String startDate, String endDate, int from) {
        String url = Api.SaleRecordByTimeUrl;
        String startTime = "";
        String endTime = "";

        switch (timeFlag) {
            case 0:
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 1:
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 2:
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 3:
                startTime = MyTimeUtil.changeTimeStr(startDate,AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(endDate,AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                break;
        }

        Map<String, String> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageSize", from + "");
        map.put("pageNumber", "20");
        // An empty str leaves the condition key out, so the query is by time only and no empty
        // filter is sent.
        if (!str.equals("")) {
            map.put("condition", str);
        }

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<SaleRecordBean>() {
            @Override
            public void onSuccess(SaleRecordBean bean) {
                mView.setSaleRecordBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
                // Unlike the other overloads, a failure here also reaches the view: onError gets
                // the same message wrapped in a new Throwable, after the toast.
                mView.onError(new Throwable(error.getMessage()));
            }
        });
    }
}
