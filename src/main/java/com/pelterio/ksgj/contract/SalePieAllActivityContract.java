/*
 * Defines View, Presenter and Model interfaces, where getData takes year, month and zhouqi Strings
 * and the View's setData receives a SalePieAllBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.SalePieAllBean;

public interface SalePieAllActivityContract {
    interface View extends BaseView {
        void setData(SalePieAllBean bean);
    }

    interface Presenter {
        void getData(String year,String month,String zhouqi);
    }

    interface Model {

    }
}
