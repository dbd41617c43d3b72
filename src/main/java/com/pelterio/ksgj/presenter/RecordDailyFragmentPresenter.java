/*
 * Lists and zuofei-posts daily records for seven record kinds, each selected by an index from 0 to
 * 6. getData maps the index to a record URL, posts with no parameters and passes the
 * RecordDailyBean to setData. zuofei maps the same index to the matching Zuofei URL, sends the
 * entry's dayTime and calls the view's Zuofei on success. Both switches use the same index order,
 * so the index passed to zuofei must match the one used to load the list. Failures only show a
 * toast.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.RecordDailyBean;
import com.pelterio.ksgj.contract.RecordDailyFragmentContract;
import com.pelterio.ksgj.fragment.RecordDailyFragment;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class RecordDailyFragmentPresenter extends BasePresenter<RecordDailyFragment> implements RecordDailyFragmentContract.Presenter{

    public void getData(int num) {
        // Any index outside 0 to 6 matches no case, so url stays empty and the request is still
        // sent with that empty path.
        String url = "";
        // 0 is Yuanshi, 1 Guliao, 2 Shangtong, 3 Shajiang, 4 Qita, 5 Chengben and 6 Yuemo, the
        // same order the switch in zuofei uses.
        switch (num){
            case 0:
                url = Api.YuanshiRecordUrl;
                break;
            case 1:
                url = Api.GuliaoRecordUrl;
                break;
            case 2:
                url = Api.ShangtongRecordUrl;
                break;
            case 3:
                url = Api.ShajiangRecordUrl;
                break;
            case 4:
                url = Api.QitaRecordUrl;
                break;
            case 5:
                url = Api.ChengbenRecordUrl;
                break;
            case 6:
                url = Api.YuemoRecordUrl;
                break;
        }
        RetrofitManager.getRetrofitManager().post(mView, this, url, new HttpCallBack<RecordDailyBean>() {
            @Override
            public void onSuccess(RecordDailyBean bean) {
                mView.setData(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());

            }
        });
    }

    public void zuofei(int num, String dayTime) {
        String url = "";
        switch (num){
            case 0:
                url= Api.YuanshiZuofeiUrl;
                break;
            case 1:
                url= Api.GuliaoZuofeiUrl;
                break;
            case 2:
                url= Api.ShangtongZuofeiUrl;
                break;
            case 3:
                url= Api.ShajiangZuofeiUrl;
                break;
            case 4:
                url= Api.QitaZuofeiUrl;
                break;
            case 5:
                url= Api.ChengbenZuofeiUrl;
                break;
            case 6:
                url= Api.YuemoZuofeiUrl;
                break;

        }
        // dayTime is the only field sent, so the server identifies the entry by its day alone.
        Map<String,Object> map = new HashMap<>();
        map.put("dayTime", dayTime);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, url,map , new HttpCallBack<String>() {
            // The reply body is ignored; only the success itself triggers the view's Zuofei
            // callback.
            @Override
            public void onSuccess(String bean) {
                mView.Zuofei();
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });

    }
}
