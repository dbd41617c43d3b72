/*
 * Fetches the data shown by the home product fragment. getProduct and getLine send the caller's
 * homeType to two endpoints and pass the parsed beans to the view's setData and setLineData.
 * getProductData first converts its response into a HomeProductionRefreshMsg.DataBean and then
 * hands that to the view. Failures are ignored in every method: onFail is empty, so no toast
 * appears and the view keeps whatever it showed before.
 */
package com.pelterio.ksgj.presenter;

import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.HomeProductBean;
import com.pelterio.ksgj.bean.HomeProductLineBean;
import com.pelterio.ksgj.bean.TestBean;
import com.pelterio.ksgj.contract.HomeProductFragmentContract;
import com.pelterio.ksgj.fragment.HomeProductFragment;
import com.pelterio.ksgj.msg.HomeProductionRefreshMsg;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;
import com.pelterio.ksgj.util.GsonBinder;

import java.util.HashMap;
import java.util.Map;

public class HomeProductFragmentPresenter extends BasePresenter<HomeProductFragment> implements HomeProductFragmentContract.Presenter {


    @Override
    public void getProduct(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("homeType", type);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/homeProduct", map, new HttpCallBack<HomeProductBean>() {
            @Override
            public void onSuccess(HomeProductBean bean) {
                // mView is checked for null, so a response that returns when no view is attached
                // is discarded.
                if (mView != null) {
                    mView.setData(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }

    @Override
    public void getLine(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("homeType", type);

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/proAndEle", map, new HttpCallBack<HomeProductLineBean>() {
            @Override
            public void onSuccess(HomeProductLineBean bean) {
                if (mView != null) {
                    mView.setLineData(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }

    public void getProductData(int type) {
        Map<String, String> map = new HashMap<>();
        // The int type is turned into a string by concatenation, because the map holds only
        // strings; for example, 2 is sent as "2".
        map.put("type", type + "");

        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "product/getProData", map, new HttpCallBack<TestBean>() {
            @Override
            public void onSuccess(TestBean bean) {
                // Converts between bean types by serialising Pro_Data to JSON with GsonBinder and
                // parsing it back as DataBean, so fields whose JSON names match are copied across.
                HomeProductionRefreshMsg.DataBean data = GsonBinder.toObj(GsonBinder.toJsonStr(bean.getPro_Data()), HomeProductionRefreshMsg.DataBean.class);
                // proDate and proDateRatio are then set directly from Pro_Data, so they hold the
                // response's values whatever the JSON step produced for them.
                data.setProDate(bean.getPro_Data().getProDate());
                data.setProDateRatio(bean.getPro_Data().getProDateRatio());
                mView.setProductData(data);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {

            }
        });
    }
}
