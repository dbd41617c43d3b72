/*
 * This is the only contract here whose Model declares a method. View receives update text, a list
 * of SystemAlertBean.ListBean entries, a list of LoGoBean and a UserPermissionBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseBean;
import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.LoGoBean;
import com.pelterio.ksgj.bean.SystemAlertBean;
import com.pelterio.ksgj.bean.UserPermissionBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public interface MainActivityContract {
    interface Model {
        /**
         * Returns an RxJava Observable of a Retrofit Response, so the HTTP status and headers stay
         * available next to the BaseBean body.
         */
        Observable<Response<BaseBean>> test(HashMap<String, String> test);
    }

    interface Presenter {
        /**
         * Takes one String, while Model.test takes a HashMap of String keys to String values.
         */
        void test(String test);
    }

    interface View extends BaseView {
        void setUpdate(String baseBean);
        void setSystemAlert(List<SystemAlertBean.ListBean> baseBean);
        void getLogoSuccess(List<LoGoBean> baseBean);
        void setUserPermission(UserPermissionBean permissionBean);

    }
}
