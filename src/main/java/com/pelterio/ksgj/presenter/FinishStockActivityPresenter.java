/*
 * Backs the finished-stock screen with three independent requests to fixed relative paths. Each
 * sends its parsed result to a matching view setter or shows the error as a toast. getRatio loads
 * the weight ratios, whose list items are the objects saveRatio later posts back.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.FinishStockActivity;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.StockRatioBean;
import com.pelterio.ksgj.contract.FinishStockActivityContract;
import com.pelterio.ksgj.model.HomeBlockDataBean;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.List;

public class FinishStockActivityPresenter extends BasePresenter<FinishStockActivity> implements
        FinishStockActivityContract.Presenter {
    @Override
    public void getFinishStock() {
        RetrofitManager.getRetrofitManager().post(mView, this, "stockdata/stockStatusNotFloat", new HttpCallBack<HomeBlockDataBean>() {
            @Override
            public void onSuccess(HomeBlockDataBean bean) {
                mView.setLiaoWei(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Loads the per-device weight ratios into a StockRatioBean. Its ListBean items are the type
     * saveRatio sends.
     */
    @Override
    public void getRatio() {
        RetrofitManager.getRetrofitManager().post(mView, this, "stockdata/deviceWeightRatio", new HttpCallBack<StockRatioBean>() {
            @Override
            public void onSuccess(StockRatioBean bean) {
                mView.setStockRatio(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Sends the list itself as the JSON body, not wrapped in a map. The String reply is not read,
     * because a success only triggers setSave.
     */
    @Override
    public void saveRatio(List<StockRatioBean.ListBean> list) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "stockdata/saveWeightRatio", list, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                mView.setSave();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
