/*
 * Declares View, Presenter and Model interfaces, where only the Presenter has a member, setpwd,
 * taking two Strings.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface ModifyPwdThirdActivityContract {
    interface View extends BaseView {

    }

    interface Presenter {

        void setpwd(String phone, String pwd);
    }

    interface Model {

    }
}
