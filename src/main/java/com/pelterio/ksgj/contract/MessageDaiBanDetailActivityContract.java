/*
 * Declares three empty interfaces, and View extends BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface MessageDaiBanDetailActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
