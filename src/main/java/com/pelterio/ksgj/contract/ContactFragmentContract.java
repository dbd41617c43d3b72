/*
 * Presenter declares two loads without arguments, getContact and getOrg. View declares setContact
 * for a ContactBean and setOrganization for an OrganizationBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.ContactBean;
import com.pelterio.ksgj.bean.OrganizationBean;

public interface ContactFragmentContract {
    interface Model {

    }

    interface Presenter {

        void getContact();
        void getOrg();
    }

    interface View extends BaseView {
        void setContact(ContactBean baseBean);
        void setOrganization(OrganizationBean baseBean);
    }
}
