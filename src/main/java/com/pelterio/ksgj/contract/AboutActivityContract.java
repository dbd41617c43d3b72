/*
 * Groups an empty Model, a Presenter with unregist and getUpdate, and a View that does not extend
 * BaseView.
 */
package com.pelterio.ksgj.contract;

public interface AboutActivityContract {

    interface Model {

    }

    interface Presenter {

        void unregist();
        void getUpdate();
    }

    interface View {
        //版本更新
        void setUpdate(String baseBean);
    }
}
