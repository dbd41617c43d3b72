/*
 * Defines View, Presenter and Model interfaces, where the Presenter has two query methods, zhiding
 * and qvxiaozhiding taking an int id, and getToken taking three Strings. The View receives an
 * OfficeBean, an OfficeHeadBean, no-argument setHead and setCancelHead calls, and three Strings in
 * setOAToekn.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.OfficeBean;
import com.pelterio.ksgj.bean.OfficeHeadBean;

public interface OfficeFragmentContract {
    interface View extends BaseView {
        void setOffice(OfficeBean bean);

        void setHead();

        void setCancelHead();

        void setOfficeHead(OfficeHeadBean bean);

        void setOAToekn(String tongzhi,String tongzhiCount,String gonggao);
    }

    interface Presenter {

        void officeQuery();
        void officeHeadQuery();
        void zhiding(int id);
        void qvxiaozhiding(int id);
        void getToken(String iid, String authUrl, String name);
    }

    interface Model {

    }
}
