/*
 * View declares setBlock for a LookBoardBean, setPeople for a LookBoardPeopleBean and setMonthData
 * for a CheckStatusBean, the same bean types used by the check-mission and day-check-new
 * contracts. Model and Presenter are empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.CheckStatusBean;
import com.pelterio.ksgj.bean.LookBoardBean;
import com.pelterio.ksgj.bean.LookBoardPeopleBean;

public interface DeviceLookboardFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setBlock(LookBoardBean baseBean);
        void setPeople(LookBoardPeopleBean baseBean);
        void setMonthData(CheckStatusBean baseBean);
    }
}
