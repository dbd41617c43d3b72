/*
 * Defines View, Presenter and Model interfaces, where only the View has a member, setTime,
 * receiving a DailyTimeBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.DailyTimeBean;

public interface WriteDailyActivityContract {
    interface View extends BaseView {
        void setTime(DailyTimeBean bean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
