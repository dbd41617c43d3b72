/*
 * Wraps a list of stone price entries, each with a stone name, three price strings and an int id;
 * the list is null until set and is returned by reference.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomePriceBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * All three prices are strings, so sorting or comparing them as text misorders values,
         * e.g. "100" sorts before "95"; parse them first for numeric work.
         */
        private String price_one;
        private String stone_name;
        private String price;
        private String price_two;
        private int id;

        public String getPrice_one() {
            return price_one;
        }

        public void setPrice_one(String price_one) {
            this.price_one = price_one;
        }

        public String getStone_name() {
            return stone_name;
        }

        public void setStone_name(String stone_name) {
            this.stone_name = stone_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_two() {
            return price_two;
        }

        public void setPrice_two(String price_two) {
            this.price_two = price_two;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
