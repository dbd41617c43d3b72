/*
 * Model and Presenter declare nothing. View extends BaseView and takes a LookMissionBean through
 * setData and a LookBoardPeopleBean through setPeople.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.LookMissionBean;
import com.pelterio.ksgj.bean.LookBoardPeopleBean;

public interface DeviceCheckMissionFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setData(LookMissionBean baseBean);
        void setPeople(LookBoardPeopleBean baseBean);
    }
}
