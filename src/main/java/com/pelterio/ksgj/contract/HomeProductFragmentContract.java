/*
 * Presenter requests by a String type through getProduct and getLine. View takes a HomeProductBean
 * in setData and a HomeProductLineBean in setLineData.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.HomeProductBean;
import com.pelterio.ksgj.bean.HomeProductLineBean;

public interface HomeProductFragmentContract {
    interface Model {

    }

    interface Presenter {
        void getProduct(String type);

        void getLine(String type);
    }

    interface View extends BaseView {
        void setData(HomeProductBean baseBean);
        void setLineData(HomeProductLineBean baseBean);
    }
}
