/*
 * Fetches the daily-report time settings for WriteDailyActivity and hands the parsed DailyTimeBean
 * to setTime. A failed request only shows its error message as a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.WriteDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.DailyTimeBean;
import com.pelterio.ksgj.contract.WriteDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

public class WriteDailyActivityPresenter extends BasePresenter<WriteDailyActivity> implements WriteDailyActivityContract.Presenter {


    /**
     * Sends no parameters, so calling it again simply repeats the same request and calls setTime
     * again on success.
     */
    public void getTime() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.QueryDailyTimeUrl, new HttpCallBack<DailyTimeBean>() {
            @Override
            public void onSuccess(DailyTimeBean result) {
                mView.setTime(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }
}
