/*
 * Defines View, Presenter and Model interfaces, where attention and cancelAttention each take an
 * id, a name and a position, getData takes nothing, and the View receives ints for the two
 * attention results and a MonitorTypeBean.
 */
package com.pelterio.ksgj.contract;

import com.pelterio.ksgj.base.BaseView;
import com.pelterio.ksgj.bean.MonitorTypeBean;

public interface MonitorActivityContract {
    interface View extends BaseView {
        void setAttention(int bean);
        void setCancelAttention(int bean);
        void setMonitor(MonitorTypeBean bean);
    }

    interface Presenter {

        void cancelAttention(int monitoringId, String MonitoringName, int position);
        void attention(int monitoringId, String MonitoringName, int position);
        void getData();
    }

    interface Model {

    }
}
