/*
 * Defines View, Presenter and Model interfaces, where only the View declares methods: eight
 * setters that each receive a single bean. The Presenter and Model are empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.DailyRecordZhuJiBean;
import com.pelterio.ksgj.bean.ProductDailyRecordPeopleBean;
import com.pelterio.ksgj.bean.ProductDailyRecordStopBean;
import com.pelterio.ksgj.bean.ProductDailyRecordZhiShaBean;
import com.pelterio.ksgj.bean.ProductDailyRecordZhujiOCBean;
import com.pelterio.ksgj.bean.ShiftBean;

public interface ProductDailyRecordFragmentContract {
    interface View extends BaseView {
        void setBanci(ShiftBean bean);

        void setStop(ProductDailyRecordStopBean bean);

        void setJJzhuji(DailyRecordZhuJiBean bean);

        void setzhujiOC(ProductDailyRecordZhujiOCBean bean);

        void setJJzhisha(ProductDailyRecordZhiShaBean bean);

        /**
         * setzhishaOne and setzhishaTwo take the same ProductDailyRecordZhujiOCBean type as
         * setzhujiOC, so one bean type feeds three of the eight callbacks.
         */
        void setzhishaOne(ProductDailyRecordZhujiOCBean bean);

        void setzhishaTwo(ProductDailyRecordZhujiOCBean bean);

        void setJJpeople(ProductDailyRecordPeopleBean bean);

    }

    interface Presenter {

    }

    interface Model {

    }
}
