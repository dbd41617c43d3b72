/*
 * Holds sale records: date, stone, car number, customer, weight, pay and pay type, all as strings.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class SaleRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every field is a string without a setter, so a row reads null for anything it was never
     * given, and numeric fields need parsing before sums.
     */
    public static class ListBean {
        private String date;
        private String stone;
        private String carNumber;
        private String customer;
        private String weight;
        private String pay;
        /**
         * payType is a string, so any mapping to a display label happens outside this class.
         */
        private String payType;

        public String getDate() {
            return date;
        }

        public String getStone() {
            return stone;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCustomer() {
            return customer;
        }

        public String getWeight() {
            return weight;
        }

        public String getPay() {
            return pay;
        }

        public String getPayType() {
            return payType;
        }
    }
}
