/*
 * Presenter declares modify and regist, and View extends BaseView and takes a PublicInfoBean
 * through setModity and a RegistBean through setRegist.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.PublicInfoBean;
import com.pelterio.ksgj.bean.RegistBean;

public interface CommitInfoActivityContract {
    interface Model {

    }

    interface Presenter {

        void modify(String name, String factory, int purpose);
        /**
         * regist takes phone and password first, then the same name, factory and purpose that
         * modify takes, in the same order.
         */
        void regist(String phone, String password, String name, String factory, int purpose);
    }

    interface View extends BaseView {
        void setModity(PublicInfoBean baseBean);

        void setRegist(RegistBean baseBean);
    }
}
