/*
 * Declares View, Presenter and Model interfaces, where the View has a no-argument setSubmit and a
 * setQuery receiving a YuanshiManageBean, while the Presenter and Model are empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.YuanshiManageBean;

public interface YuanshiDailyActivityContract {
    interface View extends BaseView {
        void setSubmit();
        void setQuery(YuanshiManageBean bean);
    }

    interface Presenter {

    }

    interface Model {

    }
}
