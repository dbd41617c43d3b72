/*
 * Fetches the figures shown on HomeAllStoneProductActivity. These are an all-stone output summary
 * keyed by a home type, the shift list, and top-level and per-line report data for a time range.
 * Each method posts one request and hands the parsed bean to a matching view setter. On failure
 * each method hides the loading indicator before showing the error as a toast, so a failed call
 * does not leave the view showing as loading.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.HomeAllStoneProductActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.HomeProductAllStoneBean;
import com.pelterio.ksgj.bean.ProductReportLineBean;
import com.pelterio.ksgj.bean.ProductReportTopBean;
import com.pelterio.ksgj.bean.ShiftBean;
import com.pelterio.ksgj.contract.HomeAllStoneProductActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class HomeAllStoneProductActivityPresenter extends BasePresenter<HomeAllStoneProductActivity> implements HomeAllStoneProductActivityContract.Presenter {

    @Override
    public void getData(String type) {
        Map<String,String> map = new HashMap<>();
        map.put("homeType",type);
        // This request names its endpoint path directly rather than through an Api constant, and
        // sends type under the homeType key.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/detailedOutput", map, new HttpCallBack<HomeProductAllStoneBean>() {
            @Override
            public void onSuccess(HomeProductAllStoneBean bean) {
                mView.setData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.hideLoading();
                RxToast.showToast(error.getMessage());
            }
        });

    }

    @Override
    public void getBanci() {
        // The shift list takes no parameters, so the post without a body is used here.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.ProductBanciNewUrl, new HttpCallBack<ShiftBean>() {
            @Override
            public void onSuccess(ShiftBean bean) {
                mView.setBanci(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.hideLoading();
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getNewData(String bengintime, String endtime) {
        Map<String,String> map = new HashMap<>();
        // This method and getLineData use snake_case start_time and end_time keys, unlike the
        // camelCase keys used by the other requests in this package. The range is sent exactly as
        // given, with no reformatting.
        map.put("start_time",bengintime);
        map.put("end_time",endtime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.ProductDataNewUrl, map, new HttpCallBack<ProductReportTopBean>() {
            @Override
            public void onSuccess(ProductReportTopBean bean) {
                mView.setNewData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.hideLoading();
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Sends the same range and keys as getNewData, but the reply is the per-line breakdown, which
     * goes to setLineData.
     */
    public void getLineData(String bengintime, String endtime) {
        Map<String,String> map = new HashMap<>();
        map.put("start_time",bengintime);
        map.put("end_time",endtime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.ProductLineDataNewUrl, map, new HttpCallBack<ProductReportLineBean>() {
            @Override
            public void onSuccess(ProductReportLineBean bean) {
                mView.setLineData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                mView.hideLoading();
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
