/*
 * Defines View, Presenter and Model interfaces, with an empty View that does not extend BaseView.
 * All three Presenter methods take a time flag and start and end date Strings, and getWebData adds
 * a status int.
 */
package com.pelterio.ksgj.contract;

public interface SaleReportFormFragmentContract {
    interface View  {

    }

    interface Presenter {
        void getWebData(int timeFlag, String startDate, String endDate, int status);
        void getSaleRank(int timeFlag, String startDate, String endDate);
        void getSaleMenu(int timeFlag, String startDate, String endDate);
    }

    interface Model {

    }
}
