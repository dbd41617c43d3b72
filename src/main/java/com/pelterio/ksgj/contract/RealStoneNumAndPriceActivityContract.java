/*
 * Declares empty View, Presenter and Model interfaces, where View, unlike most contracts in this
 * package, does not extend BaseView.
 */
package com.pelterio.ksgj.contract;

public interface RealStoneNumAndPriceActivityContract {
    interface View  {

    }

    interface Presenter {

    }

    interface Model {

    }
}
