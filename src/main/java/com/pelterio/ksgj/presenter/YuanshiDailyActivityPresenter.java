/*
 * Serves WriteYuanshiDailyActivity with two requests. submit posts the filled table rows of a
 * yuanshi daily report and calls setSubmit once a successful reply arrives. getSupplier loads the
 * supplier list and passes it to setQuery. Failures in either request show the error message as a
 * toast and leave the view untouched.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.WriteYuanshiDailyActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.ResponseStringBean;
import com.pelterio.ksgj.bean.TableBean;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.YuanshiDailyActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.List;

public class YuanshiDailyActivityPresenter extends BasePresenter<WriteYuanshiDailyActivity> implements YuanshiDailyActivityContract.Presenter {

    /**
     * The TableBean list goes unchanged as the request body. The ResponseStringBean reply is not
     * inspected, so any successful reply triggers setSubmit.
     */
    public void submit(List<TableBean> tableBean) {
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.WriteYuanshiDailyUrl, tableBean, new HttpCallBack<ResponseStringBean>() {


            @Override
            public void onSuccess(ResponseStringBean result) {
                mView.setSubmit();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * Posts with no parameters, and the supplier data reaches the view whole as a
     * YuanshiManageBean.
     */
    public void getSupplier() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.QuerySupplierUrl, new HttpCallBack<YuanshiManageBean>() {


            @Override
            public void onSuccess(YuanshiManageBean result) {
                mView.setQuery(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }
}
