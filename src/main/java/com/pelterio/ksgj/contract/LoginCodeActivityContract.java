/*
 * View takes a LoginBean through setLogin and a String through setCheckCode. The other two
 * interfaces are empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.LoginBean;

public interface LoginCodeActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setLogin(LoginBean loginBean);

        void setCheckCode(String loginBean);
    }
}
