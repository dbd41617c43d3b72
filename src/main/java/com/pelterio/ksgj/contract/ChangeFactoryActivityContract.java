/*
 * Presenter declares getFactory and changeFactory with an id and a position, and View extends
 * BaseView and takes a ChangeFactoryBean through setFactory.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.ChangeFactoryBean;

public interface ChangeFactoryActivityContract {
    interface Model {

    }

    interface Presenter {

        void getFactory();
        /**
         * Both arguments are plain int, so null cannot be passed for either.
         */
        void changeFactory(int id, int position);
    }

    interface View extends BaseView {
        void setFactory(ChangeFactoryBean baseBean);
    }
}
