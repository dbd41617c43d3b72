/*
 * Holds a ranking list of customer and pay string pairs, in whatever order the list holds them.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class SaleRankBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String customer;
        /**
         * pay is a string, so comparing two values as text puts "9" after "10".
         */
        private String pay;

        public String getCustomer() {
            return customer;
        }

        public String getPay() {
            return pay;
        }
    }
}
