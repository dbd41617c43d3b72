/*
 * Defines View, Presenter and Model interfaces, where getOldStock takes a URL string and the
 * View's setData receives an ArrayList of OldStockBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.OldStockBean;

import java.util.ArrayList;

public interface OldStockActivityContract {
    interface View extends BaseView {
        void setData( ArrayList<OldStockBean> list);
    }

    interface Presenter {
        void getOldStock(String url);
    }

    interface Model {

    }
}
