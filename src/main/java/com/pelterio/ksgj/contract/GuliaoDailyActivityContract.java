/*
 * Model and Presenter are empty, and View adds only setSuccess, without arguments, to BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface GuliaoDailyActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setSuccess();

    }
}
