/*
 * View receives a LoginBean through setLoginBean and has oneError, which takes no argument.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.LoginBean;

public interface LoginStartActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setLoginBean(LoginBean loginBean);
        void oneError();
    }
}
