/*
 * Requests stone price data with a parameterless post to Api.StonePrice and passes the resulting
 * HomeStoneBean straight to the activity's setData. A failed request only shows the error message
 * as a toast, and the view is not called, so whatever it already displays stays in place.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.RealStoneNumAndPriceActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.HomeStoneBean;
import com.pelterio.ksgj.contract.RealStoneNumAndPriceActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

public class RealStoneNumAndPriceActivityPresenter extends BasePresenter<RealStoneNumAndPriceActivity> implements RealStoneNumAndPriceActivityContract.Presenter{
    public void getData() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.StonePrice, new HttpCallBack<HomeStoneBean>() {
            @Override
            public void onSuccess(HomeStoneBean bean) {
                mView.setData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });
    }
}
