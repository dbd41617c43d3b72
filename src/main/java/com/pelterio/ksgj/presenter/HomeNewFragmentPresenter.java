/*
 * Loads every block of the home dashboard fragment. Each public method fires one independent
 * request through the shared RetrofitManager singleton, passing the fragment as mView and this
 * presenter, and on success hands the parsed bean to one matching setter on the fragment. The
 * calls share no state apart from mView, so they can be made in any order and their responses can
 * arrive in any order. Most daily reports send today's date, either as dayTime or as an equal
 * startTime/endTime pair. Every failure ends the same way: the error message is shown as a toast
 * and the view is left unchanged.
 */
package com.pelterio.ksgj.presenter;

import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.pelterio.ksgj.base.Api;
import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.base.BasePresenter;
import com.pelterio.ksgj.bean.HomeAttentionBean;
import com.pelterio.ksgj.bean.HomeBannerBean;
import com.pelterio.ksgj.bean.HomeDayCheckBean;
import com.pelterio.ksgj.bean.HomePriceBean;
import com.pelterio.ksgj.bean.HomeReportRightBean;
import com.pelterio.ksgj.bean.HomeSSGLBean;
import com.pelterio.ksgj.bean.HomeSTSJBean;
import com.pelterio.ksgj.bean.HomeShashiBean;
import com.pelterio.ksgj.bean.MessageBean;
import com.pelterio.ksgj.bean.OfficeHeadBean;
import com.pelterio.ksgj.contract.HomeNewFragmentContract;
import com.pelterio.ksgj.fragment.HomeNewFragment;
import com.pelterio.ksgj.model.HomeBlockDataBean;
import com.pelterio.ksgj.net.HttpCallBack;
import com.pelterio.ksgj.net.NetExceptionHandle;
import com.pelterio.ksgj.net.RetrofitManager;

import java.util.HashMap;
import java.util.Map;

public class HomeNewFragmentPresenter extends BasePresenter<HomeNewFragment> implements HomeNewFragmentContract.Presenter {
    /**
     * Asks the server for an OA token for loginId. authurl and name are never sent; they are held
     * by the callback and passed back to the view unchanged, together with the token.
     */
    public void getToken(String loginId, final String authurl, final String name) {
        Map<String, String> map = new HashMap<>();
        map.put("loginid", loginId);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "oa/getOAToken", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                // The token string is stripped of every double quote before use, so a response of
                // "\"abc\"" reaches the view as "abc". A quote inside the token would be removed
                // as well.
                mView.setOAToekn(bean.replace("\"", ""), authurl, name);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getTopOA() {
        // Uses the post overload with no parameter map, as getSlideShow and getAttentionDevice
        // also do, because this endpoint is called without a request body.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.HomeTopOa, new HttpCallBack<OfficeHeadBean>() {
            @Override
            public void onSuccess(OfficeHeadBean bean) {
                mView.setTopOa(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getMsg() {
        RetrofitManager.getRetrofitManager().post(mView, this, "message/list", new HttpCallBack<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                // Only this callback and getAttentionDevice check mView for null before updating
                // it. A response that arrives with no view attached is dropped here instead of
                // being dereferenced.
                if (mView != null) {
                    mView.setMsg(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getSlideShow() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.HomeSlideShow, new HttpCallBack<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean bean) {
                mView.setSlideShow(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getReportRight() {
        Map<String, String> map = new HashMap<>();
        // substring(0, 10) keeps only the date part of RxTimeTool's default yyyy-MM-dd HH:mm:ss
        // pattern, so dayTime carries a yyyy-MM-dd value with the time cut off.
        map.put("dayTime", RxTimeTool.getCurTimeString().substring(0, 10));
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.HomeReportRight, map, new HttpCallBack<HomeReportRightBean>() {
            @Override
            public void onSuccess(HomeReportRightBean bean) {
                mView.setRight(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getTotal() {
        Map<String, String> map = new HashMap<>();
        // startTime and endTime are both set to today's date, so the query covers a single day.
        map.put("startTime", RxTimeTool.getCurTimeString().substring(0, 10));
        map.put("endTime", RxTimeTool.getCurTimeString().substring(0, 10));
        // The type parameter is always "1" here, as it is in getLiaoWei.
        map.put("type", "1");
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "business/findBuyOut", map, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String total) {
                // The total reaches the view as the raw string the callback received; it is not
                // parsed here.
                mView.setTotal(total);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getYSJL() {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", RxTimeTool.getCurTimeString().substring(0, 10));
        map.put("endTime", RxTimeTool.getCurTimeString().substring(0, 10));
        // Same one-day startTime/endTime range as getTotal but with no type field, and the
        // response is parsed as a HomeBlockDataBean.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "original/feed", map, new HttpCallBack<HomeBlockDataBean>() {
            @Override
            public void onSuccess(HomeBlockDataBean bean) {
                mView.setYSJL(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getReportBottom() {
        Map<String, String> map = new HashMap<>();
        map.put("dayTime", RxTimeTool.getCurTimeString().substring(0, 10));
        // Sends the same single dayTime field as getReportRight, but to a different endpoint, and
        // the response is parsed as a HomeShashiBean.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.HomeReportBottom, map, new HttpCallBack<HomeShashiBean>() {
            @Override
            public void onSuccess(HomeShashiBean bean) {
                mView.setBottom(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getLiaoWei() {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", RxTimeTool.getCurTimeString().substring(0, 10));
        map.put("endTime", RxTimeTool.getCurTimeString().substring(0, 10));
        map.put("type", "1");
        // Same request shape as getTotal (one-day range plus type "1"), but the result is parsed
        // as a HomeBlockDataBean and not a string.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "stockdata/stockStatus", map, new HttpCallBack<HomeBlockDataBean>() {
            @Override
            public void onSuccess(HomeBlockDataBean bean) {
                mView.setLiaoWei(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getAttentionDevice() {
        RetrofitManager.getRetrofitManager().post(mView, this, Api.HomeAttentionDevice, new HttpCallBack<HomeAttentionBean>() {
            @Override
            public void onSuccess(HomeAttentionBean bean) {
                if (mView != null) {
                    mView.setAttentionDevice(bean);
                }
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });

    }

    public void getDayCheck() {
        Map<String, String> map = new HashMap<>();
        map.put("dayTime", RxTimeTool.getCurTimeString().substring(0, 10));
        // One dayTime field set to today's date, posted to Api.HomeDayCheck; the HomeDayCheckBean
        // goes to setDayCheck.
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, Api.HomeDayCheck, map, new HttpCallBack<HomeDayCheckBean>() {
            @Override
            public void onSuccess(HomeDayCheckBean bean) {
                mView.setDayCheck(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void updateMsg(String type) {
        Map<String, String> map = new HashMap<>();
        // The type argument is forwarded unchanged; this presenter does not check it.
        map.put("type", type);
        RetrofitManager.getRetrofitManager().postwithjson(mView, this, "message/updateMessageStatus", map, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only the info text of the BaseBean response reaches the view, not the whole
                // bean.
                mView.setUpdate(bean.getInfo());
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getPrice() {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", RxTimeTool.getCurTimeString().substring(0, 10));
        map.put("endTime", RxTimeTool.getCurTimeString().substring(0, 10));
        // Unlike the date queries above, getPrice, getSSGL and getSTSJ pass their map through
        // RetrofitManager's post overload instead of postwithjson.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.StonePriceUrl, map, new HttpCallBack<HomePriceBean>() {
            @Override
            public void onSuccess(HomePriceBean bean) {
                mView.setPrice(bean);

            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getSSGL() {
        Map<String, String> map = new HashMap<>();
        map.put("dayTime", RxTimeTool.getCurTimeString().substring(0, 10));
        // Sends today's date as dayTime to Api.HomeReportNewUrl and passes the HomeSSGLBean to
        // setSSGL.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.HomeReportNewUrl, map, new HttpCallBack<HomeSSGLBean>() {
            @Override
            public void onSuccess(HomeSSGLBean bean) {
                mView.setSSGL(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }

    public void getSTSJ() {
        Map<String, String> map = new HashMap<>();
        map.put("dayTime", RxTimeTool.getCurTimeString().substring(0, 10));
        // Same single-dayTime request as getSSGL, but to Api.HomeSTSJNewUrl, and the result is
        // parsed as a HomeSTSJBean.
        RetrofitManager.getRetrofitManager().post(mView, this, Api.HomeSTSJNewUrl, map, new HttpCallBack<HomeSTSJBean>() {
            @Override
            public void onSuccess(HomeSTSJBean bean) {
                mView.setSTSJ(bean);
            }

            @Override
            public void onFail(NetExceptionHandle.ERROR error) {
                RxToast.showToast(error.getMessage());
            }
        });
    }
}
