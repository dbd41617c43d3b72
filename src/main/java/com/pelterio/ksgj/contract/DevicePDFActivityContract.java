/*
 * Holds three empty nested interfaces, and only View extends BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface DevicePDFActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
