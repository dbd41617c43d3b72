/*
 * Loads the month report's concrete entries and posts edited lists back through four endpoints.
 * getStone fetches a MonthDailyStoneBean for the view. shashi, shangtong, shajiang and qita each
 * post the same ConcreteBean list as a JSON body to their own Api URL. Only qita tells the view it
 * succeeded, so the screen's completion signal depends on that request alone, while the other
 * three surface only failures as toasts.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.MonthDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.MonthDailyStoneBean;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.MonthDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.List;

public class MonthDailyActivityPresenter extends BasePresenter<MonthDailyActivity> implements MonthDailyActivityContract.Presenter {
    @Override
    public void getStone() {
        RetrofitManager.getRetrofitManager().post(mView, this ,Api.MonthDailyStoneUrl, new HttpCallBack<MonthDailyStoneBean>() {
            @Override
            public void onSuccess(MonthDailyStoneBean result) {
                mView.setStone(result);
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void shashi(List<MonthDailyStoneBean.ConcreteBean> list) {
        // The list itself is serialized as the request body, not wrapped in a map, and the
        // YuanshiManageBean reply is not read.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.MonthDailyShashiUrl, list, new HttpCallBack<YuanshiManageBean>() {
            // An empty success handler means a successful save here gives the user no feedback;
            // only a failure is visible.
            @Override
            public void onSuccess(YuanshiManageBean result) {
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void shangtong(List<MonthDailyStoneBean.ConcreteBean> list) {
        // Same pattern as shashi: list as body, reply ignored, toast on failure.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.MonthDailyShangtongUrl, list, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean result) {
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void shajiang(List<MonthDailyStoneBean.ConcreteBean> list) {
        // Same pattern again, differing only in Api.MonthDailyShajiangUrl.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.MonthDailyShajiangUrl, list, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean result) {
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    @Override
    public void qita(List<MonthDailyStoneBean.ConcreteBean> list) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this ,Api.MonthDailyqitaUrl, list, new HttpCallBack<YuanshiManageBean>() {
            @Override
            public void onSuccess(YuanshiManageBean result) {
                // setSuccess fires as soon as this request succeeds, whatever the outcome of the
                // other three saves.
                mView.setSuccess();
            }
            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
