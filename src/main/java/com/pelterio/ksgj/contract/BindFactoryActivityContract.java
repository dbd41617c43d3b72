/*
 * Presenter.bind takes a random_code string, and View, which extends BaseView, takes a String
 * through setBind.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface BindFactoryActivityContract {
    interface Model {

    }

    interface Presenter {

        void bind(String random_code);
    }

    interface View extends BaseView {
        void setBind(String baseBean);
    }
}
