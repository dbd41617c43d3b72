/*
 * Declares empty Model and Presenter interfaces and a View adding nothing to BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface ForgetPwdActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
