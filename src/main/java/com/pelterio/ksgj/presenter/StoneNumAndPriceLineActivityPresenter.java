/*
 * Fetches two series for StoneNumAndPriceLineActivity: price history keyed by a stone id, and
 * quantity data keyed by a device id. Both replies are read as raw strings and passed unparsed to
 * setHisPrice and setHisNum. On failure neither method shows a toast or calls the view, so the
 * screen keeps what it showed before.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.activity.StoneNumAndPriceLineActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.StoneNumAndPriceLineActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class StoneNumAndPriceLineActivityPresenter extends BasePresenter<StoneNumAndPriceLineActivity> implements StoneNumAndPriceLineActivityContract.Presenter {
    /**
     * Sends the stone id under the key stoneId, and the reply string reaches setHisPrice as is.
     */
    @Override
    public void getPrice(String stoneId) {
        Map rMap = new HashMap();
        rMap.put("stoneId", stoneId);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.RealStoneHisPriceUrl, rMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.setHisPrice(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {

            }
        });
    }

    /**
     * Follows the same pattern as getPrice but keyed by deviceId and posted to the
     * quantity-and-price endpoint. The reply goes to setHisNum.
     */
    @Override
    public void getNum(String deviceId) {
        Map rMap = new HashMap();
        rMap.put("deviceId", deviceId);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.RealStoneNumAndPriceUrl, rMap, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.setHisNum(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR e) {

            }
        });
    }
}
