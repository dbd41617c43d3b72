/*
 * Declares View, Presenter and Model interfaces, where only the Presenter has a member, send,
 * taking two Strings.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface MonthEndDailyActivityContract {
    interface View extends BaseView {

    }

    interface Presenter {
        void send(String monthPro, String dailyTime);
    }

    interface Model {

    }
}
