/*
 * Presenter's getWebData and getDevRank share the type, startDate and endDate parameters. View
 * takes a String with an int index, and a DevRankBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.DevRankBean;

public interface EnergyStatisticsFragmentContract {
    interface Model {

    }

    interface Presenter {

        /**
         * The final on status has no effect on implementing methods, which may declare the
         * parameter final or not.
         */
        void getWebData(int type, String startDate, String endDate, final int status);
        void getDevRank(int type, String startDate, String endDate);
    }

    interface View extends BaseView {
        void setWebViewData(String baseBean,int index);
        void setDevRankBean(DevRankBean baseBean);
    }
}
