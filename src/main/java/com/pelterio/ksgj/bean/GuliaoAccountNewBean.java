/*
 * Account for one material: its name and quantity, two lists of name/quantity pairs, and two lists
 * of time entries. stones and proData share the nested StonesBean type, which repeats the
 * top-level material_name/pro_num pair, while stop entries add a message to the two time strings
 * that open entries carry. All lists are null until set and are returned by reference.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class GuliaoAccountNewBean {

    private String material_name;
    /**
     * Primitive double, so an unset quantity reads 0.0; nothing here makes it equal the sum of the
     * pro_num values in stones or proData.
     */
    private double pro_num;
    private List<StonesBean> stones;
    private List<StonesBean> proData;
    private List<StonDetailsBean> stopDetails;
    private List<OpenDetailsBean> openDetails;

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public double getPro_num() {
        return pro_num;
    }

    public void setPro_num(double pro_num) {
        this.pro_num = pro_num;
    }

    public List<StonesBean> getStones() {
        return stones;
    }

    public void setStones(List<StonesBean> stones) {
        this.stones = stones;
    }

    public List<StonesBean> getProData() {
        return proData;
    }

    public void setProData(List<StonesBean> proData) {
        this.proData = proData;
    }

    /**
     * Returns the same stopDetails list as getStopDetails below, so both names read one field and
     * a change made through either is seen by the other; only setStopDetails writes it.
     */
    public List<StonDetailsBean> getStonDetails() {
        return stopDetails;
    }

    public List<StonDetailsBean> getStopDetails() {
        return stopDetails;
    }

    public void setStopDetails(List<StonDetailsBean> stopDetails) {
        this.stopDetails = stopDetails;
    }

    public List<OpenDetailsBean> getOpenDetails() {
        return openDetails;
    }

    public void setOpenDetails(List<OpenDetailsBean> openDetails) {
        this.openDetails = openDetails;
    }

    public static class StonesBean {

        private String material_name;
        private double pro_num;

        public String getMaterial_name() {
            return material_name;
        }

        public void setMaterial_name(String material_name) {
            this.material_name = material_name;
        }

        public double getPro_num() {
            return pro_num;
        }

        public void setPro_num(double pro_num) {
            this.pro_num = pro_num;
        }
    }

    public static class StonDetailsBean {

        /**
         * msg is the only field this type has beyond OpenDetailsBean's two, so turning a stop
         * entry into an open entry drops it.
         */
        private String msg;
        private String time;
        private String openCloseTime;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getOpenCloseTime() {
            return openCloseTime;
        }

        public void setOpenCloseTime(String openCloseTime) {
            this.openCloseTime = openCloseTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class OpenDetailsBean {

        /**
         * Both time fields are unparsed strings.
         */
        private String openCloseTime;
        private String time;

        public String getOpenCloseTime() {
            return openCloseTime;
        }

        public void setOpenCloseTime(String openCloseTime) {
            this.openCloseTime = openCloseTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
