/*
 * Presenter declares getDetail keyed by a mobile string, and View extends BaseView and takes a
 * ContactUserBean through setDetail.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.ContactUserBean;

public interface ContactDetailActivityContract {
    interface Model {

    }

    interface Presenter {

        void getDetail(String mobile);
    }

    interface View extends BaseView {
        void setDetail(ContactUserBean baseBean);
    }
}
