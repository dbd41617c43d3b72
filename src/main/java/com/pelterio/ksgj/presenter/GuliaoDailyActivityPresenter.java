/*
 * Submits a filled-in Guliao daily report from WriteGuliaoDailyActivity as a JSON post, in one of
 * two forms. zhuji sends start and end times, yongshi, charu, the day and a list of stop details.
 * zhisha sends the same fields plus a list of stones to a separate endpoint. Both show the error
 * message as a toast on failure.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.WriteGuliaoDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.DailyStoneBean;
import com.pelterio.ksgj.bean.DailyStopBean;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.GuliaoDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuliaoDailyActivityPresenter extends BasePresenter<WriteGuliaoDailyActivity> implements GuliaoDailyActivityContract.Presenter{

    //助机
    public void zhuji(String startTime, String endTime, String yongshi, String charu, String dayTime, List<DailyStopBean> claList) {
        // yongshi goes out as runTime and charu as proNum. The stop list is put into the map as a
        // list object and is serialized with the rest of the JSON body.
        Map<String,Object> map = new HashMap<>();
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("runTime",yongshi);
        map.put("proNum",charu);
        map.put("dayTime",dayTime);
        map.put("stopDetails",claList);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteGuliaoZhuDailyUrl, map, new HttpCallBack<YuanshiManageBean>() {

            @Override
            public void onSuccess(YuanshiManageBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    //制砂
    public void zhisha(String startTime, String endTime, String yongshi, String charu, String dayTime, List<DailyStopBean> claList, List<DailyStoneBean> clbList) {
        Map<String,Object> map = new HashMap<>();
        map.put("startTime",startTime);
        map.put("endTime",endTime);
        map.put("runTime",yongshi);
        map.put("proNum",charu);
        map.put("dayTime",dayTime);
        map.put("stopDetails",claList);
        // Only this form carries stones. On success the activity is told through setSuccess, and
        // no data is passed back.
        map.put("stones",clbList);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteGuliaoZhiDailyUrl, map, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean bean) {
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
