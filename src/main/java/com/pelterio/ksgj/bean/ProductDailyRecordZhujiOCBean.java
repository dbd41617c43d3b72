/*
 * Wraps a list of ListBean rows, each holding ten text values about one open-close period,
 * including times, hours and several counts and figures. No row value is computed from another, so
 * any relation among them is whatever the setter supplies. An unset field reads as null, never 0.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ProductDailyRecordZhujiOCBean {

    /**
     * list is null until set and is returned as the same reference that was stored.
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
         * openCloseTimeTab and openCloseTime are independent strings with no link enforced to
         * openTime or closeTime.
         */
        private String openCloseTimeTab;
        private String closeTime;
        private String totalHour;
        private String openCloseTime;
        private String tonEle;
        /**
         * Stored values only. For example, mainProNumOneHour stays null even when mainProNum and
         * totalHour are both set, because nothing divides one by the other.
         */
        private String mainProNum;
        /**
         * closeNum is text, so any count arithmetic needs parsing first, and an unset value reads
         * as null, not 0.
         */
        private String closeNum;
        private String openTime;
        private String mainProNumOneHour;
        private String totalEle;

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

        public String getTotalHour() {
            return totalHour;
        }

        public void setTotalHour(String totalHour) {
            this.totalHour = totalHour;
        }

        public String getOpenCloseTime() {
            return openCloseTime;
        }

        public void setOpenCloseTime(String openCloseTime) {
            this.openCloseTime = openCloseTime;
        }

        public String getTonEle() {
            return tonEle;
        }

        public void setTonEle(String tonEle) {
            this.tonEle = tonEle;
        }

        public String getMainProNum() {
            return mainProNum;
        }

        public void setMainProNum(String mainProNum) {
            this.mainProNum = mainProNum;
        }

        public String getCloseNum() {
            return closeNum;
        }

        public void setCloseNum(String closeNum) {
            this.closeNum = closeNum;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getMainProNumOneHour() {
            return mainProNumOneHour;
        }

        public void setMainProNumOneHour(String mainProNumOneHour) {
            this.mainProNumOneHour = mainProNumOneHour;
        }

        public String getTotalEle() {
            return totalEle;
        }

        public void setTotalEle(String totalEle) {
            this.totalEle = totalEle;
        }
    }
}
