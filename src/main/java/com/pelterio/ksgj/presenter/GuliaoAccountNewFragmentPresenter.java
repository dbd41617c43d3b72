/*
 * Loads and updates the data behind a Guliao account screen. Each call posts a request map through
 * RetrofitManager and hands the parsed reply to a setter on the GuliaoAccountNewFragment view.
 * getDataNew turns the selected period into full start and end timestamps, then sends that range
 * to two endpoints whose replies fill the Zs and Zj product sections. getJJBData and getKGJData
 * each fire three requests to one endpoint that differ only in type 0, 1 and 2, and modify posts
 * an edited reason. This class declares no fields of its own, and every request here shows the
 * error message as a toast on failure.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.GuliaoAccountNewBean;
import com.pelterio.ksgj.bean.ResponseStringBean;
import com.pelterio.ksgj.contract.GuliaoAccountNewFragmentContract;
import com.pelterio.ksgj.fragment.GuliaoAccountNewFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

public class GuliaoAccountNewFragmentPresenter extends BasePresenter<GuliaoAccountNewFragment> implements GuliaoAccountNewFragmentContract.Presenter{

    /**
     * intType decides how start and end are read. Values 0 and 1 pass them through as they are, 2
     * to 4 turn day, week or month strings into whole-day bounds, and 5 reads a custom
     * minute-level format. Any other value leaves both times as empty strings.
     */
    public void getDataNew(String start,String end,int intType) {
        String start2 = "";
        String end2 = "";
        String url = Api.FeedReportFormTableUrl;
        if (intType == 0 || intType == 1){
            // times are already in request format
            start2 = start;
            end2 = end;
        }else if (intType == 2){
            // A single day uses start for both bounds, so end is not read here. The converted day
            // is widened to 00:00:00 through 23:59:59 to cover the full day.
            start2 = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatDay, "yyyy-MM-dd")+" 00:00:00";
            end2 = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatDay, "yyyy-MM-dd")+" 23:59:59";
        }else if (intType == 3){
            // Week mode converts start and end separately, so the range runs from midnight of the
            // start day to the last second of the end day.
            start2 = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatWeek, "yyyy-MM-dd")+" 00:00:00";
            end2 = MyTimeUtil.changeTimeStr(end, AppConstant.timeFormatWeek, "yyyy-MM-dd")+" 23:59:59";
        }else if (intType == 4){
            start2 = MyTimeUtil.changeTimeStr(start, AppConstant.timeFormatMonth, "yyyy-MM-dd")+" 00:00:00";
            end2 = MyTimeUtil.changeTimeStr(end, AppConstant.timeFormatWeek, "yyyy-MM-dd")+" 23:59:59";
        }else if (intType == 5){
            // Custom ranges carry only minutes, so seconds are appended: :00 on the start and :59
            // on the end. A range ending at HH:mm therefore includes that whole minute.
            start2 = MyTimeUtil.changeTimeStr(start, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm")+":00";
            end2 = MyTimeUtil.changeTimeStr(end, AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm")+":59";
        }
        // The same map instance is passed to both requests below, so both send identical
        // startTime, endTime and type "0".
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", start2);
        map.put("endTime", end2);
        map.put("type", "0");

        // Neither callback depends on the other. The ZhiSha reply fills setZsProduct, and the
        // ZhuJi reply below fills setZjProduct.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.GuliaoAccountZhiShaUrl, map, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZsProduct(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.GuliaoAccountZhuJiUrl, map, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZjProduct(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    //修改原因
    public void modify(String id,String day,String reason,String type) {
        // day arrives in the app's day format and is rewritten as yyyy-MM-dd before sending.
        String dayStr = MyTimeUtil.changeTimeStr(day, AppConstant.timeFormatDay, "yyyy-MM-dd");
        Map<String,Object> map = new HashMap<>();
        // The id argument is sent under openCloseTime, and type is sent under status.
        map.put("openCloseTime",id);
        map.put("dayTime",dayStr);
        map.put("msg", reason);
        map.put("status", type);
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.ModifyReasonUrl, map, new HttpCallBack<ResponseStringBean>() {
            @Override
            public void onSuccess(ResponseStringBean bean) {
               // setModify receives no data, so the view only learns that the change succeeded.
               mView.setModify();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Three requests go to the same JJB endpoint, one each for type 0, 1 and 2, and each is built
     * with its own map. Type 0 fills setZjTimeAndPro, type 1 fills setZsTimeOneAndPro and type 2
     * fills setZsTime. A failure in one request does not stop the others.
     */
    public void getJJBData() {
        Map<String,Object> map = new HashMap<>();
        map.put("type","0");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailNewJJBUrl, map, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
               mView.setZjTimeAndPro(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        Map<String,Object> map1 = new HashMap<>();
        map1.put("type","1");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailNewJJBUrl, map1, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
               mView.setZsTimeOneAndPro(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        Map<String,Object> map2 = new HashMap<>();
        map2.put("type","2");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailNewJJBUrl, map2, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
               mView.setZsTime(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Uses the same three-request pattern as getJJBData, but against the KGJ endpoint. It feeds
     * the same three view setters with the same type mapping, so either method fills the same view
     * slots.
     */
    public void getKGJData() {
        Map<String,Object> map = new HashMap<>();
        map.put("type","0");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailNewKGJUrl, map, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZjTimeAndPro(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        Map<String,Object> map1 = new HashMap<>();
        map1.put("type","1");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailNewKGJUrl, map1, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZsTimeOneAndPro(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
        Map<String,Object> map2 = new HashMap<>();
        map2.put("type","2");
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.GuliaoAccountDetailNewKGJUrl, map2, new HttpCallBack<GuliaoAccountNewBean>() {
            @Override
            public void onSuccess(GuliaoAccountNewBean bean) {
                mView.setZsTime(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
