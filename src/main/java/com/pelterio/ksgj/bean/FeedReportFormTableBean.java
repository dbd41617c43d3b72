/*
 * Table of report rows, each giving a car number, freight, total weight and supplier name, all as
 * strings. The list is null until set and its getter returns the stored reference, so callers that
 * add or sort rows change this bean's data.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class FeedReportFormTableBean {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String carNumber;
        /**
         * freight and totalWeight are strings here, unlike the doubles in FeedStoneRecordBean's
         * rows, so they must be parsed before any arithmetic.
         */
        private String freight;
        private String totalWeight;
        private String supplier_name;

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }
    }
}
