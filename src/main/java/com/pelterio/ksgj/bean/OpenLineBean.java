/*
 * Holds time ranges, each with a start and end string and a list of status and value pairs.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class OpenLineBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String startTime;
        private String endTime;
        /**
         * runTimeList is nested per range, so each range keeps its own entries.
         */
        private List<RunTimeListBean> runTimeList;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<RunTimeListBean> getRunTimeList() {
            return runTimeList;
        }

        public static class RunTimeListBean {
            /**
             * status and value are both strings, and nothing here restricts which status texts can
             * occur.
             */
            private String status;
            private String value;

            public String getStatus() {
                return status;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
