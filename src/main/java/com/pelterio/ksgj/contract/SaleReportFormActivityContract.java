/*
 * Declares empty View, Presenter and Model interfaces, and this View does not extend BaseView.
 */
package com.pelterio.ksgj.contract;

public interface SaleReportFormActivityContract {
    interface View  {

    }

    interface Presenter {

    }

    interface Model {

    }
}
