/*
 * Presenter has getOur with no argument and getOrg with a String id, and View extends BaseView and
 * takes a ContactBean through setContact.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.ContactBean;

public interface ContactActivityContract {
    interface Model {

    }

    interface Presenter {

        void getOur();
        void getOrg(String id);
    }

    interface View extends BaseView {
        void setContact(ContactBean baseBean);
    }
}
