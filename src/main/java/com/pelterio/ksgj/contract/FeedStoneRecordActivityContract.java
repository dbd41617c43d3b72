/*
 * Presenter overloads getRecord by type and dates, by code, or by code with type and dates, each
 * with a pageNum. View is empty and does not extend BaseView.
 */
package com.pelterio.ksgj.contract;

public interface FeedStoneRecordActivityContract {
    interface Model {

    }

    interface Presenter {
        void getRecord(int type, String startDate, String endDate, int pageNum);
        void getRecord(String code, int pageNum);
        void getRecord(String code, int type, String startDate, String endDate, int pageNum);
    }

    interface View {

    }
}
