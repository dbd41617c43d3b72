/*
 * Model, Presenter and View declare nothing, and View extends BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface MessageDaibanDetailFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
