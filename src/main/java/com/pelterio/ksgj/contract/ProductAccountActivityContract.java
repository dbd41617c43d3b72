/*
 * Defines View, Presenter and Model interfaces, where only the View has members, setShangtong and
 * setShajiang, each taking a String.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface ProductAccountActivityContract {
    interface View extends BaseView {
        void setShangtong(String bean);
        void setShajiang(String bean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
