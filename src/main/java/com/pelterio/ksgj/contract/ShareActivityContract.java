/*
 * Declares empty View, Presenter and Model interfaces, and this View does not extend BaseView.
 */
package com.pelterio.ksgj.contract;

public interface ShareActivityContract {
interface View  {

}

interface Presenter {

}

interface Model {

}
}
