/*
 * Presenter declares getSale with a String type, and View receives a HomeSaleBean through setData.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.HomeSaleBean;

public interface HomeSaleFragmentContract {
    interface Model {

    }

    interface Presenter {
        void getSale(String type);
    }

    interface View extends BaseView {
        void setData(HomeSaleBean baseBean);
    }
}
