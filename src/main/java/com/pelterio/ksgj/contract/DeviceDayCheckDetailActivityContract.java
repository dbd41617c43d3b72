/*
 * Only View declares methods: setData receives a CheckDetailBean, while setSuccess takes no
 * argument and so carries no payload.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.CheckDetailBean;

public interface DeviceDayCheckDetailActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setData(CheckDetailBean baseBean);
        void setSuccess();
    }
}
