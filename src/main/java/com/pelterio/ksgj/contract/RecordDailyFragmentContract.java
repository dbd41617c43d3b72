/*
 * Defines View, Presenter and Model interfaces, where only the View has members: setData taking a
 * RecordDailyBean and a no-argument Zuofei.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.RecordDailyBean;

public interface RecordDailyFragmentContract {
    interface View extends BaseView {
        void setData(RecordDailyBean bean);
        void Zuofei();
    }

    interface Presenter {

    }

    interface Model {

    }
}
