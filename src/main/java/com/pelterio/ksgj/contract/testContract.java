/*
 * Declares View, Presenter and Model interfaces that each have one no-argument method named
 * method, with View also extending BaseView.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface testContract {
    interface View extends BaseView {
        void method();
    }

    interface Presenter {
        void method();
    }

    interface Model {
        void method();

    }
}
