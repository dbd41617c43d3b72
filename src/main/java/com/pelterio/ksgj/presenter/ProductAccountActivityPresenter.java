/*
 * Requests two production figures for a single day from one shared endpoint and hands each reply
 * to the activity as a string. getShangtong and getShajiang build the same request and differ only
 * in busiType, "1" or "2", and in which view setter gets the result. Each method reformats the
 * incoming day into a year-month-day string and uses it as both start and end time. A JSON reply
 * is unwrapped from its "list" or "other" field when present. Network failures show a toast. The
 * two calls are independent and may run in any order.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.activity.ProductAccountActivity;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.contract.ProductAccountActivityContract;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.MyTimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductAccountActivityPresenter extends BasePresenter<ProductAccountActivity> implements ProductAccountActivityContract.Presenter{
    public void getShangtong(String time) {
        // The time argument must match AppConstant.timeFormatDay for the conversion to yield the
        // year-month-day form the server receives.
        String start = MyTimeUtil.changeTimeStr(time,AppConstant.timeFormatDay, "yyyy-MM-dd");
        Map<String,Object> map = new HashMap<>();
        map.put("startTime", start);
        // Sending the same value for both bounds limits the query to that one day.
        map.put("endTime",start);
        // busiType is the only request field that separates this call from getShajiang, which
        // sends "2" to the same URL.
        map.put("busiType","1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.ShangtongShajiangProductUrl, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    // "list" is checked before "other", so a reply carrying both keys yields the
                    // "list" value; a reply with neither key is passed through as the whole raw
                    // body.
                    if (jsonObject.has("list")){
                        mView.setShangtong(jsonObject.getString("list"));
                    }else if (jsonObject.has("other")){
                        mView.setShangtong(jsonObject.getString("other"));
                    }else {
                        mView.setShangtong(bean);
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed as a JSON object ends here, so the view is
                    // never updated and no toast appears.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Mirrors getShangtong with busiType "2", and routes the unwrapped reply to setShajiang
     * instead.
     */
    public void getShajiang(String time) {
        String start = MyTimeUtil.changeTimeStr(time,AppConstant.timeFormatDay, "yyyy-MM-dd");
        Map<String,Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime",start);
        map.put("busiType","2");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.ShangtongShajiangProductUrl, map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                try {
                    JSONObject jsonObject = new JSONObject(bean);
                    if (jsonObject.has("list")){
                        mView.setShajiang(jsonObject.getString("list"));
                    }else if (jsonObject.has("other")){
                        mView.setShajiang(jsonObject.getString("other"));
                    }else {
                        mView.setShajiang(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
