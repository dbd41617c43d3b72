/*
 * Fetches the data for the feed-stone report screen and passes each result to the attached
 * fragment. getShift and getJiaojie post with no body and return typed beans. The other three
 * methods first turn a period type and two time strings into a startTime/endTime pair, using the
 * same switch in each. They then post that pair as JSON and deliver a raw string, a three-entry
 * summary menu or a table bean to the view. Every request runs on its own. A failure shows its
 * message as a toast, and only the table request also reports it to the view as an error.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.FeedReportFormTableBean;
import com.pelterio.ksgj.bean.FeedStoneMenuBean;
import com.pelterio.ksgj.bean.JiaoJieBanBean;
import com.pelterio.ksgj.bean.MenuBean;
import com.pelterio.ksgj.bean.MenuObj;
import com.pelterio.ksgj.bean.ShiftBean;
import com.pelterio.ksgj.contract.FeedStoneReportFormFragmentContract;
import com.pelterio.ksgj.fragment.FeedStoneReportFormFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedStoneReportFormFragmentPresenter extends BasePresenter<FeedStoneReportFormFragment> implements
        FeedStoneReportFormFragmentContract.Presenter {
    /**
     * Loads the shift data with no parameters and hands the ShiftBean to setShiftBean. On failure
     * only a toast appears, so the view keeps whatever it showed before.
     */
    @Override
    public void getShift() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.GetFeedStoneShiftUrl, new HttpCallBack<ShiftBean>() {
            @Override
            public void onSuccess(ShiftBean bean) {
                mView.setShiftBean(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Same pattern as getShift, but for the JiaoJieBanBean, which goes to setJiaoJieBan.
     */
    @Override
    public void getJiaojie() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.GetFeedStoneJiaoJieUrl, new HttpCallBack<JiaoJieBanBean>() {
            @Override
            public void onSuccess(JiaoJieBanBean bean) {
                mView.setJiaoJieBan(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * status picks the endpoint: 1 selects the stone-and-money report, and any other value selects
     * the stone-number report. status is final so the callback can hand it back with the raw
     * string. That lets the view tell which of the two reports arrived.
     */
    @Override
    public void getWebData(int type, String mStartTime, String mEndTime, final int status) {
        String url = Api.FeedStoneReportInStoneNumUrl;
        if (status == 1) {
            url = Api.FeedStoneReportInStoneAndMoneyNumUrl;
        }
        String start = "";
        String end = "";
        // Types 0 and 1 pass both strings through unchanged. Types 3 to 6 parse them with the
        // display format for that period and rebuild server timestamps. Any other type, 2
        // included, sends both bounds as empty strings.
        switch (type) {
            case 0:
            case 1:
                start = mStartTime;
                end = mEndTime;
                break;
            // Both bounds come from mStartTime, so mEndTime is ignored here. The single chosen day
            // becomes "yyyy-MM-dd 00:00:00" through "yyyy-MM-dd 23:59:59".
            case 3://日获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";

                break;
            // Start comes from mStartTime and end from mEndTime. They are padded to the first and
            // last second of their days, so the range includes the whole final day.
            case 4://周获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 5://月获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            // Custom ranges are minute-precise, so seconds are appended. A chosen start of "…
            // 08:30" becomes "… 08:30:00", and an end of "… 17:45" becomes "… 17:45:59", which
            // keeps the whole last minute in range.
            case 6://自定义获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                break;
            default:
                break;
        }

        // The server expects the keys startTime and endTime in a JSON body. The response arrives
        // as an unparsed String for the view to render.
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime", end);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                mView.setWebViewData(bean, status);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Uses the same type-to-range mapping as getWebData. It then fetches the summary totals and
     * reshapes them into the MenuObj that setTopData expects.
     */
    @Override
    public void getMenu(int type, String mStartTime, String mEndTime) {
        String url = Api.FeedStoneReportFormMenuUrl;
        String start = "";
        String end = "";
        switch (type) {
            case 0:
            case 1:
                start = mStartTime;
                end = mEndTime;
                break;
            case 3://日获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";

                break;
            case 4://周获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 5://月获取数据

                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 6://自定义获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                break;
            default:
                break;
        }
        // Skips the request entirely if the configured endpoint constant is empty.
        if (url.isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime", end);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<FeedStoneMenuBean>() {
            @Override
            public void onSuccess(FeedStoneMenuBean bean) {
                // Builds exactly three entries in a fixed order: feed quantity, feed truck trips,
                // then freight, each labelled in its unit. Each entry takes its value from the
                // matching bean getter. The view receives them in this list order, so reordering
                // these blocks reorders the display.
                MenuObj menuObj = new MenuObj();
                List<MenuBean> menuBeanList = new ArrayList<>();
                MenuBean menuBean = new MenuBean();
                menuBean.setName("进料量(吨)");
                menuBean.setValue(bean.getProValue());
                menuBeanList.add(menuBean);
                MenuBean menuBean2 = new MenuBean();
                menuBean2.setName("进料车次(次)");
                menuBean2.setValue(bean.getFeedCarNumber());
                menuBeanList.add(menuBean2);
                MenuBean menuBean3 = new MenuBean();
                menuBean3.setName("运费(万)");
                menuBean3.setValue(bean.getFeedFreight());
                menuBeanList.add(menuBean3);
                menuObj.setList(menuBeanList);
                mView.setTopData(menuObj);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Uses the same range mapping again and posts it to the table endpoint. The parsed
     * FeedReportFormTableBean goes to setTableData.
     */
    @Override
    public void getSaleReportFormTableData(int type, String mStartTime, String mEndTime) {
        String url = Api.FeedReportFormTableUrl;
        String start = "";
        String end = "";
        switch (type) {
            case 0:
            case 1:
                start = mStartTime;
                end = mEndTime;
                break;
            case 3://日获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";

                break;
            case 4://周获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 5://月获取数据

                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            case 6://自定义获取数据
                start = MyTimeUtil.changeTimeStr(mStartTime, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                end = MyTimeUtil.changeTimeStr(mEndTime, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                break;
            default:
                break;
        }
        if (url.isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime", end);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<FeedReportFormTableBean>() {
            @Override
            public void onSuccess(FeedReportFormTableBean bean) {
                mView.setTableData(bean);
            }

            // Unlike the other requests in this class, a failure here is also passed to the view's
            // onError, wrapped in a Throwable that carries the same message.
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
                mView.onError(new Throwable(error.getMessage()));
            }
        });
    }
}
