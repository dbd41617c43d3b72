/*
 * Defines View, Presenter and Model interfaces, where only the View has members: setStone receives
 * a StoneManageBean, and setDelete and setUpdate each take a String.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.StoneManageBean;

public interface StoneManageActivityContract {
interface View extends BaseView {
    void setStone(StoneManageBean bean);

    void setDelete(String bean);

    void setUpdate(String bean);
}

interface Presenter {

}

interface Model {

}
}
