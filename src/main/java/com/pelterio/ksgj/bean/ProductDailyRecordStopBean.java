/*
 * Wraps a list of ListBean rows, each describing an open and close period: open and close times,
 * total hours, a stop message, a status, a day and several text forms of the open-close time.
 * Every row field is a String, so times and durations travel as text. Nothing here parses, orders
 * or sums them.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ProductDailyRecordStopBean {
    /**
     * list is null until setList is called, and getList returns the stored reference as is.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * openCloseTimeTab, openCloseTime and openCloseTimeQuery are three separate strings. No
         * link is enforced among them or to openTime and closeTime, so each must be set on its
         * own.
         */
        private String openCloseTimeTab;
        private String openTime;
        /**
         * totalHour is not computed from openTime and closeTime, so a row with both times set but
         * totalHour unset still returns null.
         */
        private String totalHour;
        private String stopMsg;
        /**
         * status is text, not an enum or int, so any check on it compares strings.
         */
        private String  status;
        private String  dayTime;
        private String closeTime;
        private String openCloseTime;
        private String openCloseTimeQuery;

        public String getStopMsg() {
            return stopMsg;
        }

        public void setStopMsg(String stopMsg) {
            this.stopMsg = stopMsg;
        }

        public String getOpenCloseTimeTab() {
            return openCloseTimeTab;
        }

        public void setOpenCloseTimeTab(String openCloseTimeTab) {
            this.openCloseTimeTab = openCloseTimeTab;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getOpenCloseTime() {
            return openCloseTime;
        }

        public void setOpenCloseTime(String openCloseTime) {
            this.openCloseTime = openCloseTime;
        }

        public String getTotalHour() {
            return totalHour;
        }

        public void setTotalHour(String totalHour) {
            this.totalHour = totalHour;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getOpenCloseTimeQuery() {
            return openCloseTimeQuery;
        }

        public void setOpenCloseTimeQuery(String openCloseTimeQuery) {
            this.openCloseTimeQuery = openCloseTimeQuery;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }
    }
}
