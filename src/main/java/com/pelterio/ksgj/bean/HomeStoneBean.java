package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeStoneBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String ratio;
        private String stone_value;
        private String stone_weight;
        private String unit;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getStone_value() {
            return stone_value;
        }

        public void setStone_value(String stone_value) {
            this.stone_value = stone_value;
        }

        public String getStone_weight() {
            return stone_weight;
        }

        public void setStone_weight(String stone_weight) {
            this.stone_weight = stone_weight;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
