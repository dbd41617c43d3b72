/*
 * Declares View, Presenter and Model interfaces, where only the View has members: setCheckCode
 * taking a String and setLogin receiving a LoginBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.LoginBean;

public interface VerificationContract {
    interface View extends BaseView {
        void setCheckCode(String bean);
        void setLogin(LoginBean loginBean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
