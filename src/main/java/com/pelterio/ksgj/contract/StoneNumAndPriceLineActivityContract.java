/*
 * Declares View, Presenter and Model interfaces, where the Presenter's getNum and getPrice each
 * take one String param and the View's setHisNum and setHisPrice each receive a String.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;

public interface StoneNumAndPriceLineActivityContract {
interface View extends BaseView {
    void  setHisNum(String str);
    void  setHisPrice(String str);
}

interface Presenter {
    void getNum(String param);
    void getPrice(String param);
}

interface Model {

}
}
