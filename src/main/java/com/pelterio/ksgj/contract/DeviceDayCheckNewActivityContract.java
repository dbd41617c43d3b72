/*
 * Model and Presenter are empty. View extends BaseView and declares setArea for a
 * DeviceDayCheckNewBean and setMonthData for a CheckStatusBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.CheckStatusBean;
import com.pelterio.ksgj.bean.DeviceDayCheckNewBean;

public interface DeviceDayCheckNewActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setArea(DeviceDayCheckNewBean baseBean);

        void setMonthData(CheckStatusBean baseBean);
    }
}
