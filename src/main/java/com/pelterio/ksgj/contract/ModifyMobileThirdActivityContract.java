/*
 * Declares nested View, Presenter and Model interfaces, where only View has members: three
 * callbacks that each take a String.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface ModifyMobileThirdActivityContract {
    interface View extends BaseView {
        void setCode(String bean);
        void setCheckCode(String bean);
        void setModify(String bean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
