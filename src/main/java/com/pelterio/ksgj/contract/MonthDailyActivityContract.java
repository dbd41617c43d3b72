package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.MonthDailyStoneBean;

/**
 * Groups the View, Presenter and Model types. The View receives one MonthDailyStoneBean through
 * setStone.
 */
public interface MonthDailyActivityContract {
    interface View extends BaseView {
        void setStone(MonthDailyStoneBean bean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
