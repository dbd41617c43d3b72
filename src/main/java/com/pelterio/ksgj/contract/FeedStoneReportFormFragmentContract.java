/*
 * Presenter declares five requests, three of them taking a type with mStartTime and mEndTime. View
 * does not extend BaseView and only receives a FeedReportFormTableBean through setTableData.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.bean.FeedReportFormTableBean;

public interface FeedStoneReportFormFragmentContract {
    interface Model {

    }

    interface Presenter {
        void getShift();
        void getJiaojie();
        void getWebData(int type, String mStartTime, String mEndTime, int status);
        void getMenu(int type, String mStartTime, String mEndTime);
        void getSaleReportFormTableData(int type, String mStartTime, String mEndTime);
    }

    interface View {
        void setTableData(FeedReportFormTableBean bean);
    }
}
