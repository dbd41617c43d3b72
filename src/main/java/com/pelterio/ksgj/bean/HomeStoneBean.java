/*
 * Holds a list of per-stone rows: name, ratio, value, weight, unit and price.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeStoneBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every figure, including ratio, weight and price, is a string, so numeric use requires
     * parsing, and a failed parse is the caller's case to handle.
     */
    public static class ListBean {
        private String name;
        private String ratio;
        private String stone_value;
        private String stone_weight;
        /**
         * unit is stored apart from stone_weight, so the number and its unit arrive separately.
         */
        private String unit;
        private String price;

        public String getName() {
            return name;
        }

        public String getRatio() {
            return ratio;
        }

        public String getStone_value() {
            return stone_value;
        }

        public String getStone_weight() {
            return stone_weight;
        }

        public String getUnit() {
            return unit;
        }

        public String getPrice() {
            return price;
        }
    }
}
