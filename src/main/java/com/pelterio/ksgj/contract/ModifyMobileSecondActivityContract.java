/*
 * Only View declares a method: setExist receives a UserIsExistBean. Model and Presenter declare
 * nothing.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.UserIsExistBean;

public interface ModifyMobileSecondActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setExist(UserIsExistBean baseBean);
    }
}
