/*
 * Defines View, Presenter and Model interfaces, where the Presenter offers getCode and checkCode
 * and the View has setCode and setCheckCode callbacks, each taking a String.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface ModifyPwdSecondActivityContract {
    interface View extends BaseView {
        void setCode(String status);

        void setCheckCode(String status);
    }

    interface Presenter {

        void getCode(String phone);
        /**
         * The code argument comes before the phone here, while getCode takes the phone alone.
         */
        void checkCode(String checkCode1, String phone);
    }

    interface Model {

    }
}
