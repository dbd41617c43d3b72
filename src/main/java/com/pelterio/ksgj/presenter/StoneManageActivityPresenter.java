/*
 * Loads, saves and deletes stone prices for StoneManageActivity. getStone fetches the price list
 * into setStone. UpdateStone posts to one endpoint for both new and existing stones, and whether
 * an id is sent depends on what the caller passes. deleteStone sends only an id. The save and
 * delete replies are read as plain strings and go unchanged to setUpdate and setDelete. Every
 * failure shows a toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.StoneManageActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.StoneManageBean;
import com.pelterio.ksgj.contract.StoneManageActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class StoneManageActivityPresenter extends BasePresenter<StoneManageActivity> implements StoneManageActivityContract.Presenter {


    /**
     * Takes no arguments and passes the whole parsed StoneManageBean to setStone.
     */
    public void getStone() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.GetStonePriceUrl, new HttpCallBack<StoneManageBean>() {
            @Override
            public void onSuccess(StoneManageBean result) {
                mView.setStone(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    public void UpdateStone(String stoneName, String price,String id) {
        Map rMap = new HashMap();
        rMap.put("stoneName", stoneName);
        rMap.put("price", price);
        // An empty id leaves the map with only stoneName and price. A non-empty id, such as "7",
        // is added under the key id. A null id is not equal to "", so it is put into the map as a
        // null value.
        if (!"".equals(id))
            rMap.put("id", id);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.AddStonePriceUrl, rMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.setUpdate(result);

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }

    /**
     * The single id key is the whole body, and the string reply reaches setDelete as it arrives.
     */
    public void deleteStone(String id) {
        Map rMap = new HashMap();
        rMap.put("id", id);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.DeleteStonePriceUrl, rMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.setDelete(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {
                RxToast.showToast(e.getMessage());
            }
        });
    }
}
