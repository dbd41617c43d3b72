/*
 * Declares empty Model and Presenter and a View that only extends BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface GuliaoAccountHeadFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
