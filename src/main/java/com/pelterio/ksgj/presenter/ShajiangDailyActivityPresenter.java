/*
 * Submits daily-report entries (purchases, consumption, sales and production) and loads mortar
 * information for WriteShajiangDailyActivity. Purchases and consumption post a list of
 * WriteShangtongBean as the JSON body, while sales and production post a small map of strings; all
 * four decode the reply as YuanshiManageBean. Only the production call and the mortar query report
 * back to the view on success, through setSuccess and setMortor. Every failure only shows a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.WriteShajiangDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MonthDailyStoneBean;
import com.pelterio.ksgj.bean.WriteShangtongBean;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.ShajiangDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShajiangDailyActivityPresenter extends BasePresenter<WriteShajiangDailyActivity> implements ShajiangDailyActivityContract.Presenter {


    /**
     * 沙场管理——日常填报——写购进
     * @param list
     */
    public void goujin(List<WriteShangtongBean> list){
        // The list itself is the request body rather than a map, so every entry goes out in one
        // request to the purchase endpoint.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteGoujinDailyUrl, list, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }



    /**
     *沙场管理——日常填报——写消耗
     * @param list
     */
    public void xiaohao(List<WriteShangtongBean> list){
        // Sends the list the same way as goujin, but to the consumption endpoint.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteXiaohaoDailyUrl, list, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     *沙场管理——日常填报——写销量
     * @param saleNum
     * @param saleMoney
     * @param dayTime
     * @param busiType
     */
    public void xiaoliang(String saleNum, String saleMoney, String dayTime, String busiType){
        // All four values are sent as strings exactly as the caller gives them. Any parsing or
        // formatting of saleNum, saleMoney or dayTime has to happen before this call.
        Map<String, String> map = new HashMap<>();
        map.put("saleNum", saleNum);
        map.put("saleMoney",saleMoney);
        map.put("dayTime", dayTime);
        map.put("busiType", busiType);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteXiaoliangDailyUrl, map, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }


    /**
     *沙场管理——日常填报——写产量
     * @param proNum
     * @param dayTime
     * @param busiType
     */
    public void chanliang(String proNum, String dayTime, String busiType){
        // Uses the same field layout as xiaoliang, with proNum in place of the two sales fields.
        Map<String, String> map = new HashMap<>();
        map.put("proNum", proNum);
        map.put("dayTime",dayTime);
        map.put("busiType", busiType);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteChanliangDailyUrl, map, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean bean) {
                // This is the only write method whose success is passed on to the view.
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }


    /**
     * 沙场管理——日常填报——查询 砂浆信息
     */
    public void getMortar() {
        // Uses post without a body, unlike the write calls, and passes the decoded
        // MonthDailyStoneBean to setMortor.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.FindMortarUrl, new HttpCallBack<MonthDailyStoneBean>() {
            @Override
            public void onSuccess(MonthDailyStoneBean bean) {
                mView.setMortor(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
