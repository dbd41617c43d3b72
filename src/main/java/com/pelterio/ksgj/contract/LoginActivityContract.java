/*
 * View declares setLogin and setLoginBean, both taking a LoginBean, plus setCheckCode and
 * setUpdate, both taking a String. Model and Presenter are empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.LoginBean;

public interface LoginActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setLogin(LoginBean loginBean);

        void setCheckCode(String checkCode);

        void setLoginBean(LoginBean loginBean);

        void setUpdate(String checkCode);
    }
}
