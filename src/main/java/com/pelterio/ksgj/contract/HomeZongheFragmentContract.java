/*
 * Has the same shape as HomeFragmetnFor3Contract: only View declares setAttentionDevice, which
 * takes a HomeAttentionBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.HomeAttentionBean;

public interface HomeZongheFragmentContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setAttentionDevice(HomeAttentionBean attention);
    }
}
