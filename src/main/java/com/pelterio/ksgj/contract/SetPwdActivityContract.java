/*
 * Declares View, Presenter and Model interfaces, where setpwd and regist both take a mobile and a
 * password String and the View receives a MsgBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.MsgBean;

public interface SetPwdActivityContract {
interface View extends BaseView {
    void setBean(MsgBean bean);
}

interface Presenter {

        void setpwd(String mobile, String password);
        void regist(String mobile, String password);
}

interface Model {

}
}
