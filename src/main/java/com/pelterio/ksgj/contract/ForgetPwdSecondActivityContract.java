/*
 * Presenter declares getCode and checkCode, both keyed by phoneNum, with checkCode also taking the
 * code. View receives a String through setCheckCode.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface ForgetPwdSecondActivityContract {
    interface Model {

    }

    interface Presenter {

        void checkCode(String code, String phoneNum);
        void getCode(String phoneNum);
    }

    interface View extends BaseView {
        void setCheckCode(String baseBean);
    }
}
