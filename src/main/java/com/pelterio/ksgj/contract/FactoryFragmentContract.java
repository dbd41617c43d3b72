/*
 * Presenter declares officeQuery and officeHeadQuery, zhiding and qvxiaozhiding each taking an int
 * id, and getToken. View declares setOffice, setOfficeHead, setOAToekn with three Strings, and
 * setHead and setCancelHead without arguments.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.OfficeBean;
import com.pelterio.ksgj.bean.OfficeHeadBean;

public interface FactoryFragmentContract {
    interface Model {

    }

    interface Presenter {

        void officeQuery();
        void officeHeadQuery();
        void zhiding(int id);
        void qvxiaozhiding(int id);
        /**
         * The final modifiers on authurl and name bind nothing in implementing methods, whose own
         * declarations decide finality.
         */
        void getToken(String loginId, final String authurl, final String name);
    }

    interface View extends BaseView {
        void setOAToekn(String oaToken, String userId, String chisu);
        void setHead();
        void setCancelHead();
        void setOffice(OfficeBean officeBean);
        void setOfficeHead(OfficeHeadBean oaToken);
    }
}
