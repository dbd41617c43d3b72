/*
 * Wraps one SaleDataBean of sale figures under saleData, with only getters on both levels.
 */
package com.pelterio.ksgj.bean;

public class HomeSaleSocketBean {
    private SaleDataBean saleData;

    public SaleDataBean getSaleData() {
        return saleData;
    }

    /**
     * Sale figures are kept as strings, including the counts and money totals, so any arithmetic
     * needs them parsed first.
     */
    public static class SaleDataBean {
        private String time;
        private String time_run;
        private String total_num;
        private String avg_num;
        private String total_money;
        /**
         * stone_num_data and stone_money_data are typed Object, so their structure is not fixed
         * here and callers must check the runtime type before use.
         */
        private Object stone_num_data;
        private Object stone_money_data;
        /**
         * startTime and endTime sit beside time and time_run as separate fields; each getter
         * returns only its own field.
         */
        private String startTime;
        private String endTime;

        public String getTime() {
            return time;
        }

        public String getTime_run() {
            return time_run;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getAvg_num() {
            return avg_num;
        }

        public String getTotal_money() {
            return total_money;
        }

        public Object getStone_num_data() {
            return stone_num_data;
        }

        public Object getStone_money_data() {
            return stone_money_data;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
