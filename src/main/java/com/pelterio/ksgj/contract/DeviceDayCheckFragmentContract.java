/*
 * Nested Model, Presenter and View are all empty, and View extends BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface DeviceDayCheckFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
