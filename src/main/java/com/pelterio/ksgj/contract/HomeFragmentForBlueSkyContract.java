/*
 * View receives an OfficeBean through setOffice, and through setOAToekn three Strings plus an int
 * named yes. Model and Presenter are empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.OfficeBean;

public interface HomeFragmentForBlueSkyContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setOffice(OfficeBean officeBean);
        void setOAToekn(String oaToken,String userId,String chisu ,int yes);
    }
}
