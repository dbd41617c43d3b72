/*
 * Presenter declares getData keyed by a date string and getBanci without arguments. View receives
 * a HomeProductAllStoneBean through setData.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.HomeProductAllStoneBean;

public interface HomeAllStoneProductActivityContract {
    interface Model {

    }

    interface Presenter {
        void getData(String date);
        void getBanci();
    }

    interface View extends BaseView {
        void setData(HomeProductAllStoneBean baseBean);
    }
}
