/*
 * Declares View, Presenter and Model interfaces, with send, taking two Strings, as the only member
 * and on the Presenter.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface OtherIncomeDailyActivityContract {
    interface View extends BaseView {

    }

    interface Presenter {
        void send(String otherTotalIncome, String dailyTime);
    }

    interface Model {

    }
}
