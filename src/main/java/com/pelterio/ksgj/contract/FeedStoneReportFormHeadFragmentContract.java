/*
 * Declares three empty interfaces, and View does not extend BaseView.
 */
package com.pelterio.ksgj.contract;

public interface FeedStoneReportFormHeadFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View {

    }
}
