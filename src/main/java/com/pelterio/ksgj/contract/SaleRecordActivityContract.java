/*
 * Declares View, Presenter and Model interfaces, where the View is empty and does not extend
 * BaseView and the Presenter overloads getRecord three ways.
 */
package com.pelterio.ksgj.contract;

public interface SaleRecordActivityContract {
    interface View  {

    }

    interface Presenter {
        void getRecord(int timeFlag, String startDate, String endDate, int from);
        void getRecord(String str, int from);
        /**
         * Merges the String argument of the two-argument form with the time flag and dates of the
         * four-argument form.
         */
        void getRecord(String str, int timeFlag, String startDate, String endDate, int from);
    }

    interface Model {

    }
}
