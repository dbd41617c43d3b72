/*
 * Presenter loads by a time string through getDataNew and writes through modify. View receives a
 * GuliaoAccountBean in setData, a setModify call without arguments, and five setters that each
 * take a GuliaoAccountNewBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.GuliaoAccountBean;
import com.pelterio.ksgj.bean.GuliaoAccountNewBean;

public interface GuliaoAccountActivityContract {
    interface Model {

    }

    interface Presenter {
        void getDataNew(String time);
        /**
         * All four arguments are Strings, so highMaterialStorage and midMaterialStorage are passed
         * as text, not numbers.
         */
        void modify(String dataId, String time, String highMaterialStorage, String midMaterialStorage);
    }

    interface View extends BaseView {
        void setData(GuliaoAccountBean baseBean);
        void setModify();

        void setZsTime(GuliaoAccountNewBean baseBean);

        void setZjTime(GuliaoAccountNewBean baseBean);
        void setZsProduct(GuliaoAccountNewBean baseBean);
        void setZjProduct(GuliaoAccountNewBean baseBean);
        void setZsTimeOne(GuliaoAccountNewBean baseBean);
    }
}
