/*
 * Matches HomeFragmentForBlueSkyContract's View, except that the trailing int of setOAToekn is
 * named newX. Its Model and Presenter declare nothing.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.OfficeBean;

public interface HomeFragmentForBlueSkyNewContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setOffice(OfficeBean officeBean);

        void setOAToekn(String oaToken, String userId, String chisu, int newX);
    }
}
