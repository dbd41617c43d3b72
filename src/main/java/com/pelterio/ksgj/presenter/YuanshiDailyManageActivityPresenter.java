/*
 * Maintains the supplier list for YuanshiDailyManageActivity. modify and add both build a request
 * map from a YuanshiManageBean.ListBean, copying its snake_case getters into camelCase keys.
 * modify includes supplierId, while add leaves it out. query fetches the full list into setQuery.
 * setModify and setAdd receive no data, so the view only learns that the request went through.
 * Every failure shows a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.YuanshiDailyManageActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.LoginBean;
import com.pelterio.ksgj.bean.ResponseStringBean;
import com.pelterio.ksgj.bean.YuanshiManageBean;
import com.pelterio.ksgj.contract.YuanshiDailyManageActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class YuanshiDailyManageActivityPresenter extends BasePresenter<YuanshiDailyManageActivity> implements YuanshiDailyManageActivityContract.Presenter {
    /**
     * The four values are put in the map as the getters return them, with no checks, so null
     * fields become null entries.
     */
    public void modify(YuanshiManageBean.ListBean listBean) {
        Map rMap = new HashMap();
        // Every field is sent, not only the changed ones, so listBean must still hold the current
        // values of fields the user left alone.
        rMap.put("supplierId", listBean.getSupplier_id());
        rMap.put("supplierName", listBean.getSupplier_name());
        rMap.put("supplierType", listBean.getSupplier_type());
        rMap.put("status", listBean.getStatus());
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.ModifySupplierUrl, rMap, new HttpCallBack<ResponseStringBean>() {

            @Override
            public void onSuccess(ResponseStringBean result) {
                mView.setModify();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * Builds the same body as modify but without supplierId. The reply is typed LoginBean but is
     * not read, and setAdd gets no data.
     */
    public void add(YuanshiManageBean.ListBean listBean) {
        Map rMap = new HashMap();
        rMap.put("supplierName", listBean.getSupplier_name());
        rMap.put("supplierType", listBean.getSupplier_type());
        rMap.put("status", listBean.getStatus());
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.AddSupplierUrl, rMap, new HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                mView.setAdd();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * Posts no parameters and passes the whole parsed YuanshiManageBean to setQuery.
     */
    public void query() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.QueryManageSupplierUrl, new HttpCallBack<YuanshiManageBean>() {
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
