/*
 * Loads the separate sections of a daily production record for a fragment and sends one stop
 * reason back to the server. Every method builds an optional parameter map and posts it through
 * RetrofitManager, passing mView and this. On success the typed bean goes to the matching view
 * setter, and every failure only shows a toast. The start, end and date strings are forwarded
 * unchanged, so callers must already have them in the server's format. The methods share no state
 * and need no particular call order. The reply to modifyReason is discarded.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.DailyRecordZhuJiBean;
import com.pelterio.ksgj.bean.ProductDailyRecordPeopleBean;
import com.pelterio.ksgj.bean.ProductDailyRecordStopBean;
import com.pelterio.ksgj.bean.ProductDailyRecordZhiShaBean;
import com.pelterio.ksgj.bean.ProductDailyRecordZhujiOCBean;
import com.pelterio.ksgj.bean.ResponseStringBean;
import com.pelterio.ksgj.bean.ShiftBean;
import com.pelterio.ksgj.contract.ProductDailyRecordFragmentContract;
import com.pelterio.ksgj.fragment.ProductDailyRecordFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class ProductDailyRecordFragmentPresenter extends BasePresenter<ProductDailyRecordFragment> implements ProductDailyRecordFragmentContract.Presenter{
    /**
     * Sends no parameters, and the resulting ShiftBean goes to setBanci.
     */
    public void getShift() {
        RetrofitManager.getRetrofitManager().post(mView, this, "product/getChangeShiftDate", new HttpCallBack<ShiftBean>() {
            @Override
            public void onSuccess(ShiftBean bean) {
                mView.setBanci(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });
    }

    /**
     * start and end are copied into the map verbatim; the same two keys are also used by
     * getZhisha, getPeople and getStop.
     */
    public void getZhuji(String start, String end) {
        Map<String,Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime",end);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/getMainData", map, new HttpCallBack<DailyRecordZhuJiBean>() {
            @Override
            public void onSuccess(DailyRecordZhuJiBean bean) {
                mView.setJJzhuji(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getZhisha(String start, String end) {
        Map<String,Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime",end);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/getSandData", map, new HttpCallBack<ProductDailyRecordZhiShaBean>() {
            @Override
            public void onSuccess(ProductDailyRecordZhiShaBean bean) {
                mView.setJJzhisha(bean);

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });
    }

    public void getPeople(String start, String end) {
        Map<String,Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime",end);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/getClassesUsers", map, new HttpCallBack<ProductDailyRecordPeopleBean>() {
            @Override
            public void onSuccess(ProductDailyRecordPeopleBean bean) {
                mView.setJJpeople(bean);

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });
    }

    /**
     * num has two jobs: it is sent as the request's type, and it chooses which view setter
     * receives the reply.
     */
    public void getzhujiOC(String date, int num) {
        Map<String,Object> map = new HashMap<>();
        map.put("date", date);
        // The int is sent as its decimal string, so 2 becomes "2".
        map.put("type", num+"");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/getOpenCloseList", map, new HttpCallBack<ProductDailyRecordZhujiOCBean>() {
            @Override
            public void onSuccess(ProductDailyRecordZhujiOCBean bean) {
                // Case 0 goes to setzhujiOC, 1 to setzhishaTwo and 2 to setzhishaOne; any other
                // num still sends the request, but no case matches, so the reply is dropped.
                switch (num){
                    case 0:
                        mView.setzhujiOC(bean);
                        break;
                    case 1:
                        mView.setzhishaTwo(bean);
                        break;
                    case 2:
                        mView.setzhishaOne(bean);
                        break;
                }

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });

    }

    /**
     * Adds a string type to the usual start and end range, so 1 is sent as "1"; the reply always
     * goes to setStop whatever the type.
     */
    public void getStop(int type, String start, String end) {
        Map<String,Object> map = new HashMap<>();
        map.put("startTime", start);
        map.put("endTime",end);
        map.put("type", type+"");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/proCloseDetail", map, new HttpCallBack<ProductDailyRecordStopBean>() {
            @Override
            public void onSuccess(ProductDailyRecordStopBean bean) {
                mView.setStop(bean);

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    /**
     * Copies four fields from one stop entry and sends them with postobj, not postwithjson, to
     * Api.ModifyReasonUrl.
     */
    public void modifyReason(ProductDailyRecordStopBean.ListBean bean) {
        Map<String,Object> map = new HashMap<>();
        map.put("openCloseTime", bean.getOpenCloseTimeQuery());
        map.put("dayTime",bean.getDayTime());
        map.put("msg",bean.getStopMsg());
        map.put("status",bean.getStatus());
        RetrofitManager.getRetrofitManager().postobj(mView, this, Api.ModifyReasonUrl, map, new HttpCallBack<ResponseStringBean>() {
            // Success is not reported to the view, so a list showing the old reason stays
            // unchanged until it is loaded again.
            @Override
            public void onSuccess(ResponseStringBean bean) {

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });
    }
}
