package com.pelterio.ksgj.bean;

public class HomeSaleSocketBean {
    private SaleDataBean saleData;

    public SaleDataBean getSaleData() {
        return saleData;
    }

    public void setSaleData(SaleDataBean saleData) {
        this.saleData = saleData;
    }

    public static class SaleDataBean {
        private String time;
        private String time_run;
        private String total_num;
        private String avg_num;
        private String total_money;
        private Object stone_num_data;
        private Object stone_money_data;
        private String startTime;
        private String endTime;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime_run() {
            return time_run;
        }

        public void setTime_run(String time_run) {
            this.time_run = time_run;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getAvg_num() {
            return avg_num;
        }

        public void setAvg_num(String avg_num) {
            this.avg_num = avg_num;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public Object getStone_num_data() {
            return stone_num_data;
        }

        public void setStone_num_data(Object stone_num_data) {
            this.stone_num_data = stone_num_data;
        }

        public Object getStone_money_data() {
            return stone_money_data;
        }

        public void setStone_money_data(Object stone_money_data) {
            this.stone_money_data = stone_money_data;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
