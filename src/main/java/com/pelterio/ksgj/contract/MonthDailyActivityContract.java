/*
 * Defines View, Presenter and Model interfaces, where the View receives a MonthDailyStoneBean and
 * the Presenter has getStone plus four list-taking methods.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.MonthDailyStoneBean;
import java.util.List;

public interface MonthDailyActivityContract {
    interface View extends BaseView {
        void setStone(MonthDailyStoneBean bean);
    }

    interface Presenter {
        void getStone();
        /**
         * shashi, shangtong, shajiang and qita share one signature, so each accepts the same list
         * of MonthDailyStoneBean.ConcreteBean entries.
         */
        void shashi(List<MonthDailyStoneBean.ConcreteBean> list);
        void shangtong(List<MonthDailyStoneBean.ConcreteBean> list);
        void shajiang(List<MonthDailyStoneBean.ConcreteBean> list);
        void qita(List<MonthDailyStoneBean.ConcreteBean> list);
    }

    interface Model {

    }
}
