/*
 * Only View declares a method, setMsg, which receives a MessageDetailBean. Model and Presenter are
 * empty.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.MessageDetailBean;

public interface MessageDetailActivityContract {
    interface Model {

    }

    interface Presenter {

    }

    interface View extends BaseView {
        void setMsg(MessageDetailBean baseBean);
    }
}
