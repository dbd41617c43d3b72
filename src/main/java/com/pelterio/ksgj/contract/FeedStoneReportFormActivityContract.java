/*
 * Declares three empty interfaces, and this View does not extend BaseView.
 */
package com.pelterio.ksgj.contract;

public interface FeedStoneReportFormActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View {

    }
}
