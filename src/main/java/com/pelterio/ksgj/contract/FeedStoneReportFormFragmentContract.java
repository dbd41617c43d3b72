package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.bean.FeedReportFormTableBean;

/**
 * Groups the report form fragment roles; the view does not extend BaseView and takes table data.
 */
public interface FeedStoneReportFormFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View {
        void setTableData(FeedReportFormTableBean bean);
    }
}
