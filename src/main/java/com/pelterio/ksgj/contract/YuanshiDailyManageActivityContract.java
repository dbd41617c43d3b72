/*
 * Defines View, Presenter and Model interfaces, where the View has setQuery receiving a
 * YuanshiManageBean plus no-argument setModify and setAdd, and the Presenter and Model are empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.YuanshiManageBean;

public interface YuanshiDailyManageActivityContract {
    interface View extends BaseView {
        void setQuery(YuanshiManageBean bean);

        void setModify();

        void setAdd();
    }

    interface Presenter {

    }

    interface Model {

    }
}
