/*
 * Pairs a Presenter whose isExist takes one String with a View whose setExist receives a
 * UserIsExistBean, plus an empty Model.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.UserIsExistBean;

public interface ModifyPwdActivityContract {
    interface View extends BaseView {
        void setExist(UserIsExistBean bean);
    }

    interface Presenter {

        void isExist(String phontNum);
    }

    interface Model {

    }
}
