/*
 * Holds a list of DataBean records, each grouping HomeProductBean value and class lists,
 * HomeProductLineBean entries, two time strings and an int type; every member is a plain getter or
 * setter with no checks.
 */
package com.pelterio.ksgj.msg;

import com.pelterio.ksgj.bean.HomeProductBean;
import com.pelterio.ksgj.bean.HomeProductLineBean;

import java.util.ArrayList;
import java.util.List;

public class HomeProductionRefreshMsg {
    /**
     * Starts as an empty list, so getDataBeans returns non-null unless setDataBeans is given null.
     */
    private List<DataBean> dataBeans = new ArrayList<>();

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * Non-static inner class: an instance needs an enclosing HomeProductionRefreshMsg, created as
     * outer.new DataBean(), and keeps a reference to it.
     */
    public class DataBean {
        /**
         * The list fields below stay null until their setters run.
         */
        private List<HomeProductBean.ValueListBean> ProDate;
        private List<HomeProductBean.ClassListBean> classList;


        private List<HomeProductLineBean.ListBean> ProDateRatio;
        private String countTime;
        private String runTime;
        /**
         * Defaults to 0 until setType is called.
         */
        private int type;

        public List<HomeProductBean.ClassListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<HomeProductBean.ClassListBean> classList) {
            this.classList = classList;
        }

        public List<HomeProductBean.ValueListBean> getProDate() {
            return ProDate;
        }

        public void setProDate(List<HomeProductBean.ValueListBean> proDate) {
            ProDate = proDate;
        }

        public List<HomeProductLineBean.ListBean> getProDateRatio() {
            return ProDateRatio;
        }

        public void setProDateRatio(List<HomeProductLineBean.ListBean> proDateRatio) {
            ProDateRatio = proDateRatio;
        }

        public String getCountTime() {
            return countTime;
        }

        public void setCountTime(String countTime) {
            this.countTime = countTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
