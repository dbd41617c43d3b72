/*
 * Only View declares a method, setAttentionDevice, which receives a HomeAttentionBean. Model and
 * Presenter stay empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.HomeAttentionBean;

public interface HomeFragmetnFor3Contract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setAttentionDevice(HomeAttentionBean attention);
    }
}
