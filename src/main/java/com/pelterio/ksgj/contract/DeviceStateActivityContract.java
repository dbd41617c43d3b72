/*
 * Model and Presenter are empty. View extends BaseView and takes an int through setFocus, a String
 * through setWebData and a DevGuDingBean through setGudingBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.DevGuDingBean;

public interface DeviceStateActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setFocus(int baseBean);
        void setWebData(String baseBean);
        void setGudingBean(DevGuDingBean baseBean);
    }
}
