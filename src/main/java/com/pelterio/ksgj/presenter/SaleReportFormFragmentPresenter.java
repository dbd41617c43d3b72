/*
 * Fetches sale-report data for a fragment: chart data as a raw string, a sales ranking and a menu
 * list, each for a time range chosen by the view. Each method turns the view's start and end
 * strings into second-precision bounds according to timeFlag, posts them as JSON with
 * RetrofitManager and passes the result to a setter on the fragment. getWebData also chooses among
 * several report endpoints by status and by the length of the range, and it sends nothing when
 * none matches. Every callback uses mView from BasePresenter, so the presenter must be attached to
 * a SaleReportFormFragment first.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MenuObj;
import com.pelterio.ksgj.bean.SaleRankBean;
import com.pelterio.ksgj.contract.SaleReportFormFragmentContract;
import com.pelterio.ksgj.fragment.SaleReportFormFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class SaleReportFormFragmentPresenter extends BasePresenter<SaleReportFormFragment> implements SaleReportFormFragmentContract.Presenter {

    /**
     * Picks the endpoint from status and the kind of range. Status 0 gets the count ratio, 1 the
     * money ratio and 3 the payment ratio in every mode. Status 2 gets the hourly breakdown for a
     * single day and the daily breakdown for weeks and months. The returned string goes back to
     * the view together with the same status value.
     */
    @Override
    public void getWebData(int timeFlag, String startDate, String endDate, int status) {
        // url starts empty and stays empty for an unknown timeFlag or a status outside 0 to 3. The
        // isEmpty check after the switch relies on this.
        String url = "";
        String startTime = "";
        String endTime = "";
        switch (timeFlag) {
            case 0:
                // Both bounds come from startDate, so day mode always covers exactly D 00:00:00 to
                // D 23:59:59, whatever endDate holds.
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
                switch (status) {
                    case 0:
                        url = Api.SaleReportNumRatioUrl;
                        break;
                    case 1:
                        url = Api.SaleReportMoneyRatioUrl;
                        break;
                    case 2:
                        // For a single day, status 2 breaks sales down by hour.
                        url = Api.SaleReportInHourUrl;
                        break;
                    case 3:
                        url = Api.SaleReportPayRatioUrl;
                        break;
                }
                break;
            case 1:
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                switch (status) {
                    case 0:
                        url = Api.SaleReportNumRatioUrl;
                        break;
                    case 1:
                        url = Api.SaleReportMoneyRatioUrl;
                        break;
                    case 2:
                        // In week mode, status 2 switches to the per-day endpoint. The other
                        // statuses keep the same endpoints as in day mode.
                        url = Api.SaleReportInDayUrl;
                        break;
                    case 3:
                        url = Api.SaleReportPayRatioUrl;
                        break;
                }
                break;
            case 2:
                // The start is parsed with the month format and the end with the week format, so
                // endDate must use AppConstant.timeFormatWeek's layout even in month mode.
                startTime = MyTimeUtil.changeTimeStr(startDate, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(endDate, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                switch (status) {
                    case 0:
                        url = Api.SaleReportNumRatioUrl;
                        break;
                    case 1:
                        url = Api.SaleReportMoneyRatioUrl;
                        break;
                    case 2:
                        url = Api.SaleReportInDayUrl;
                        break;
                    case 3:
                        url = Api.SaleReportPayRatioUrl;
                        break;
                }
                break;
            case 3:
                startTime = MyTimeUtil.changeTimeStr(startDate,AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(endDate,AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                // diff is taken from the raw custom-format strings, not from the padded bounds, so
                // it is the whole-minute span the user picked. Each string is parsed with its own
                // new SimpleDateFormat.
                long diff = RxTimeTool.string2Milliseconds(endDate, new SimpleDateFormat(AppConstant.customTimeFormat)) -
                        RxTimeTool.string2Milliseconds(startDate, new SimpleDateFormat(AppConstant.customTimeFormat));
                // 86400000 ms is 24 hours. A span of exactly 24 hours (diff 86400000) still gets
                // hourly data for status 2, while 24 hours and 1 minute (86460000) moves it to the
                // daily endpoint. An end before the start gives a negative diff and is also
                // treated as hourly. Statuses 0, 1 and 3 map the same way on both sides.
                if (diff <= 86400000) {
                    switch (status) {
                        case 0:
                            url = Api.SaleReportNumRatioUrl;
                            break;
                        case 1:
                            url = Api.SaleReportMoneyRatioUrl;
                            break;
                        case 2:
                            url = Api.SaleReportInHourUrl;
                            break;
                        case 3:
                            url = Api.SaleReportPayRatioUrl;
                            break;
                    }
                } else {
                    switch (status) {
                        case 0:
                            url = Api.SaleReportNumRatioUrl;
                            break;
                        case 1:
                            url = Api.SaleReportMoneyRatioUrl;
                            break;
                        case 2:
                            url = Api.SaleReportInDayUrl;
                            break;
                        case 3:
                            url = Api.SaleReportPayRatioUrl;
                            break;
                    }
                }
                break;
        }

        // Without a known endpoint nothing is posted and no callback reaches the view, so the
        // fragment gets neither data nor an error for that status.
        if (url.isEmpty()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The response is decoded as a plain String rather than a bean and passed to
        // setWebViewData unparsed, together with status.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.setWebViewData(result, status);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Loads the sales ranking for the same four kinds of range, with bounds built exactly as in
     * getWebData. The endpoint is fixed, so an unknown timeFlag still posts, with empty startTime
     * and endTime.
     */
    @Override
    public void getSaleRank(int timeFlag, String startDate, String endDate) {
        String url = Api.SaleReportSaleRankUrl;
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
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<SaleRankBean>() {
            @Override
            public void onSuccess(SaleRankBean bean) {
                mView.setSaleRankBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Loads the menu list for the range, building the bounds the same way as getSaleRank. Like
     * getSaleRank, it has no early return.
     */
    @Override
    public void getSaleMenu(int timeFlag, String startDate, String endDate) {
        String url = Api.SaleReportMenuUrl;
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
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<MenuObj>() {
            @Override
            public void onSuccess(MenuObj obj) {
                // Only the list held inside MenuObj reaches the view, not the wrapper.
                mView.setMenuBeans(obj.getList());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                // A failure hides the fragment's loading indicator before showing the toast.
                // Neither getWebData nor getSaleRank does this in its failure path.
                mView.hideLoading();
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
