/*
 * Presenter for the device-check mission fragment, loading a people list for a type and a mission
 * list for a type, user and day. Each method builds a string-keyed request map and posts it as
 * JSON through the shared RetrofitManager. On success it hands the parsed bean to the attached
 * view, and on failure it shows the error's message as a toast. The two requests are independent
 * and can be issued in either order.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.LookMissionBean;
import com.pelterio.ksgj.bean.LookBoardPeopleBean;
import com.pelterio.ksgj.contract.DeviceCheckMissionFragmentContract;
import com.pelterio.ksgj.fragment.DeviceCheckMissionFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceCheckMissionFragmentPresenter extends BasePresenter<DeviceCheckMissionFragment> implements DeviceCheckMissionFragmentContract.Presenter {
    public void getPeople(String type) {
        Map map = new HashMap();
        map.put("type",type);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectMissionPeopleUrl, map, new HttpCallBack<LookBoardPeopleBean>() {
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

    public void getMission(String type, int userId,String dayTime) {
        Map map = new HashMap();
        map.put("type",type);
        // The int user id is concatenated with an empty string so every map value is sent as text,
        // e.g. 42 becomes "42".
        map.put("userId",userId+"");
        map.put("dayTime",dayTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.InspectMissionUrl, map, new HttpCallBack<LookMissionBean>() {
            @Override
            public void onSuccess(LookMissionBean result) {
                mView.setData(result);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR code) {
                RxToast.showToast(code.getMessage());
            }
        });
    }
}
