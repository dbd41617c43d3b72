/*
 * Only View declares a method: setLoginBean, which receives a LoginBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.LoginBean;

public interface LoginPasswrodContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setLoginBean(LoginBean loginBean);
    }
}
