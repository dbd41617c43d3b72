/*
 * One page of feed records plus paging figures and page-level freight and weight totals. The
 * paging fields place this page in a larger result and the list holds the current page's rows;
 * nothing here checks that the list size matches pageSize or that the totals equal the sums of the
 * rows.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class FeedStoneRecordBean {


    private int totalRow;
    /**
     * pageNumber, totalPage and pageSize are doubles while totalRow is an int, so they need an
     * explicit cast before serving as an int index or loop bound.
     */
    private double pageNumber;
    private double totalPage;
    /**
     * Page-level freight and totalWeight are strings, whereas each row's freight and weight are
     * doubles, so comparing a total with its rows means parsing the total first.
     */
    private String freight;
    private String totalWeight;
    private double pageSize;
    private List<ListBean> list;

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public double getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(double pageNumber) {
        this.pageNumber = pageNumber;
    }

    public double getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(double totalPage) {
        this.totalPage = totalPage;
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

    public double getPageSize() {
        return pageSize;
    }

    public void setPageSize(double pageSize) {
        this.pageSize = pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String car_number;
        private double freight;
        private double weight;
        private String stone_style;
        /**
         * feed_date is an unparsed string; this class does not check its format.
         */
        private String feed_date;

        public String getFeed_date() {
            return feed_date;
        }

        public void setFeed_date(String feed_date) {
            this.feed_date = feed_date;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getStone_style() {
            return stone_style;
        }

        public void setStone_style(String stone_style) {
            this.stone_style = stone_style;
        }
    }
}
