/*
 * Holds shift rows with two spellings of the times: snake_case start_time and end_time, and
 * camelCase startTime and endTime. Each row also has a combined startEndTime and a showTime.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ShiftBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each of the six fields is read on its own, and nothing here derives startEndTime or showTime
     * from the other fields.
     */
    public static class ListBean {
        private String start_time;
        private String end_time;
        private String startTime;
        private String endTime;
        private String startEndTime;
        /**
         * showTime is the only field with a setter, so it can be filled in after the row exists.
         */
        private String showTime;

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartEndTime() {
            return startEndTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }
    }
}
