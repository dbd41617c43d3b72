/*
 * Defines View, Presenter and Model interfaces, where only the View has a member, setMortor,
 * receiving a MonthDailyStoneBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.MonthDailyStoneBean;

public interface ShajiangDailyActivityContract {
interface View extends BaseView {
    void setMortor(MonthDailyStoneBean bean);
}

interface Presenter {

}

interface Model {

}
}
