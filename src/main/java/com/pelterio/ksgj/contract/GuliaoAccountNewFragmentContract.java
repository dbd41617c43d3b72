/*
 * Model and Presenter are empty. View declares setModify without arguments and seven setters that
 * each take a GuliaoAccountNewBean, among them setZjTimeAndPro and setZsTimeOneAndPro, which
 * GuliaoAccountActivityContract lacks.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.GuliaoAccountNewBean;

public interface GuliaoAccountNewFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setModify();

        void setZsTime(GuliaoAccountNewBean baseBean);

        void setZjTime(GuliaoAccountNewBean baseBean);

        void setZjTimeAndPro(GuliaoAccountNewBean baseBean);

        void setZsProduct(GuliaoAccountNewBean baseBean);

        void setZjProduct(GuliaoAccountNewBean baseBean);

        void setZsTimeOneAndPro(GuliaoAccountNewBean baseBean);

        void setZsTimeOne(GuliaoAccountNewBean baseBean);

    }
}
