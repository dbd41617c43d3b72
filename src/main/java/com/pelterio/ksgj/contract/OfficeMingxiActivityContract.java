/*
 * Declares View, Presenter and Model interfaces, where getRecord takes a search string, a page
 * type, start and end strings, a page number and a URL, and the View receives an OfficeMingxiBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.OfficeMingxiBean;

public interface OfficeMingxiActivityContract {
    interface View extends BaseView {
        void setSaleRecordBean(OfficeMingxiBean bean);
    }

    interface Presenter {
        void getRecord(String search, int pageType, String start, String end, int pageNo, String url);
    }

    interface Model {

    }
}
