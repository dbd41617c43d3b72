/*
 * Gson-filled reply holding a list of start and end time strings; it has no setters, so values
 * come only from parsing.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

/** Time ranges the week/month pickers offer (reply of getAppSelectTimes). */
public class AppDateSelectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no list key, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
