/*
 * Defines View, Presenter and Model interfaces, where only the View has a member, setConcrete,
 * receiving a MonthDailyStoneBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.MonthDailyStoneBean;

public interface ShangtongDailyActivityContract {
interface View extends BaseView {
    void setConcrete(MonthDailyStoneBean bean);
}

interface Presenter {

}

interface Model {

}
}
