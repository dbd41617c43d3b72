/*
 * Wraps a list of ListBean rows, each pairing a device name and a text device id with a double
 * weight_transfor_ratio. The list reference is stored and returned as is.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class StockRatioBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    public static class ListBean {

        private String device_name;
        private String device_id;
        /**
         * weight_transfor_ratio is a primitive double that defaults to 0.0 when unset, and its
         * range is not checked. device_id is a String, so ids compare as text, not as numbers.
         */
        private double weight_transfor_ratio;

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public double getWeight_transfor_ratio() {
            return weight_transfor_ratio;
        }

        public void setWeight_transfor_ratio(double weight_transfor_ratio) {
            this.weight_transfor_ratio = weight_transfor_ratio;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }
    }
}
