/*
 * Sends the figures of a shangtong daily report to the server and loads concrete data for
 * WriteShangtongDailyActivity. Each method makes one request through the shared RetrofitManager
 * and passes in the view and this presenter. Any failed request only shows its error message as a
 * toast. Of the four report writes, only chanliang reports back to the view, through setSuccess.
 * getConcrete hands its parsed MonthDailyStoneBean to setConcrete.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.WriteShangtongDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MonthDailyStoneBean;
import com.pelterio.ksgj.bean.WriteShangtongBean;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.ShangtongDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShangtongDailyActivityPresenter extends BasePresenter<WriteShangtongDailyActivity> implements ShangtongDailyActivityContract.Presenter {
    /**
     * 购进日报
     */
    public void goujin(List<WriteShangtongBean> tableBean) {
        // The list of table rows is passed unchanged as the request body. The reply is typed
        // YuanshiManageBean, but nothing is read from it.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteGoujinDailyUrl, tableBean, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean result) {
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * 消耗石子
     */
    public void xiaohao(List<WriteShangtongBean> tableBean) {
        // Builds the same request as goujin but sends it to the consumption endpoint. Nothing here
        // checks the list's size, so an empty list is still posted.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteXiaohaoDailyUrl, tableBean, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean result) {
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * 销量
     * @param saleNum 数量
     * @param saleMoney 金额
     * @param dayTime 日报生成时间
     * @param busiType 类型
     */
    public void xiaoliang(String saleNum, String saleMoney, String dayTime, String busiType) {
        // The four parameters become the keys of one map, and that map is the request body. The
        // values are stored as the strings given, with no parsing or range check here; for
        // example, a saleNum of "12.5" goes into the map as "12.5".
        Map rMap = new HashMap();
        rMap.put("saleNum", saleNum);
        rMap.put("saleMoney", saleMoney);
        rMap.put("dayTime", dayTime);
        rMap.put("busiType", busiType);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteXiaoliangDailyUrl, rMap, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean result) {
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * 混凝土生产量
     * @param proNum 数量
     * @param dayTime 日报生成时间
     * @param busiType 类型
     */
    public void chanliang(String proNum, String dayTime, String busiType) {
        // Uses the same map-body pattern as xiaoliang, with only three keys: proNum, dayTime and
        // busiType.
        Map rMap = new HashMap();
        rMap.put("proNum", proNum);
        rMap.put("dayTime", dayTime);
        rMap.put("busiType", busiType);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteChanliangDailyUrl, rMap, new HttpCallBack<YuanshiManageBean>() {


            @Override
            public void onSuccess(YuanshiManageBean result) {
                // The view hears back only on a successful reply. On failure, the toast below is
                // the only feedback.
                mView.setSuccess();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * Posts with no parameters and passes the parsed MonthDailyStoneBean straight to setConcrete.
     */
    public void getConcrete() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.FindConcreteUrl, new HttpCallBack<MonthDailyStoneBean>() {
            @Override
            public void onSuccess(MonthDailyStoneBean result) {
                mView.setConcrete(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }
}
