/*
 * Presenter for the device look-board fragment, loading three sets of inspection data filtered by
 * an integer type. For a day it loads the block summary and the people list, and for a time value
 * it loads a month status total. Each method posts a two-entry JSON map through RetrofitManager
 * and hands the parsed bean to one view setter. Failures show the error message as a toast and
 * change nothing on screen. getPeople shares LookBoardPeopleBean and setPeople with the mission
 * fragment's presenter but calls a different board endpoint.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.CheckStatusBean;
import com.pelterio.ksgj.bean.LookBoardBean;
import com.pelterio.ksgj.bean.LookBoardPeopleBean;
import com.pelterio.ksgj.contract.DeviceLookboardFragmentContract;
import com.pelterio.ksgj.fragment.DeviceLookboardFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceLookboardFragmentPresenter extends BasePresenter<DeviceLookboardFragment> implements DeviceLookboardFragmentContract.Presenter {
    public void getBlock(String dayTime, int type) {
        Map map = new HashMap();
        map.put("dayTime",dayTime);
        // type is turned into a string by concatenation so the map carries only strings, e.g. 2
        // becomes "2"; getPeople and getMonthData do the same.
        map.put("type",type+"");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectBoardUrl, map, new HttpCallBack<LookBoardBean>() {
            @Override
            public void onSuccess(LookBoardBean result) {
                mView.setBlock(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }

    public void getPeople(String dayTime, int type) {
        Map map = new HashMap();
        map.put("dayTime",dayTime);
        map.put("type",type+"");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectBoardPeopleUrl, map, new HttpCallBack<LookBoardPeopleBean>() {
            @Override
            public void onSuccess(LookBoardPeopleBean result) {
                mView.setPeople(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }

    public void getMonthData(String time, int type) {
        Map map = new HashMap();
        // The month total keys its date as time rather than dayTime, unlike the other two requests
        // here.
        map.put("time",time);
        map.put("type",type+"");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectBoardTotalUrl, map, new HttpCallBack<CheckStatusBean>() {
            @Override
            public void onSuccess(CheckStatusBean result) {
                mView.setMonthData(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());

            }
        });
    }
}
