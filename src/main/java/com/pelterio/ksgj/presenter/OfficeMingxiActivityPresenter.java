/*
 * Fetches one page of detail records for a chosen time span. getRecord turns the view's displayed
 * date strings into full start and end timestamps according to pageType, adds paging and the
 * search text, and posts them to whatever URL the caller passes. The OfficeMingxiBean reply goes
 * to setSaleRecordBean.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.OfficeMingxiActivity;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.OfficeMingxiBean;
import com.pelterio.ksgj.contract.OfficeMingxiActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class OfficeMingxiActivityPresenter extends BasePresenter<OfficeMingxiActivity> implements OfficeMingxiActivityContract.Presenter {
    @Override
    public void getRecord(String search, int pageType, String start, String end, int pageNo, String url) {
        // Both bounds start empty, so a pageType outside 0 to 3 matches no case and sends empty
        // startTime and endTime.
        String startTime = "";
        String endTime = "";
        switch (pageType) {
            // Day view: end is not read and start supplies both bounds, covering the whole day
            // from 00:00:00 to 23:59:59.
            case 0:
                startTime = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatDay, "yyyy-MM-dd") + " 23:59:59";
                break;
            // Week view: start and end are both parsed with the week pattern and widened to whole
            // days.
            case 1:
                startTime = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(end, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            // Month view: start is parsed with the month pattern and end with the week pattern, so
            // end must arrive in the week format.
            case 2:
                startTime = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatMonth, "yyyy-MM-dd") + " 00:00:00";
                endTime = MyTimeUtil.changeTimeStr(end, AppConstant.timeFormatWeek, "yyyy-MM-dd") + " 23:59:59";
                break;
            // Custom range has minute precision, so seconds are appended as :00 for the start and
            // :59 for the end to include the whole last minute.
            case 3:
                startTime = MyTimeUtil.changeTimeStr(start, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":00";
                endTime = MyTimeUtil.changeTimeStr(end, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm") + ":59";
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNumber", pageNo + "");
        // Page size is fixed at 20 and pageNo is passed through as given.
        map.put("pageSize", 20 + "");
        map.put("search",search);


        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url, map, new HttpCallBack<OfficeMingxiBean>() {
            @Override
            public void onSuccess(OfficeMingxiBean result) {
                mView.setSaleRecordBean(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
