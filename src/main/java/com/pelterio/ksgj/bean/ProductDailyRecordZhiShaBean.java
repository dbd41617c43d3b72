/*
 * Holds a list of per-material production rows plus one StoneSumBean summary. The rows keep
 * pro_num as a double while the summary keeps it as a String, so combining the two needs a
 * conversion.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ProductDailyRecordZhiShaBean {

    private List<ListBean> list;

    /**
     * stoneSum is stored separately and is never recomputed from list, so changing the rows leaves
     * the summary unchanged.
     */
    private StoneSumBean stoneSum;
    public StoneSumBean getStoneSum() {
        return stoneSum;
    }

    public void setStoneSum(StoneSumBean stoneSum) {
        this.stoneSum = stoneSum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    public static class ListBean {

        private double pro_num;
        private String material_name;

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
    /**
     * StoneSumBean has the same two field names as ListBean, but both are Strings, so the two row
     * types cannot stand in for each other.
     */
    public static class StoneSumBean {

        private String pro_num;
        private String material_name;

        public String getMaterial_name() {
            return material_name;
        }

        public void setMaterial_name(String material_name) {
            this.material_name = material_name;
        }

        public String getPro_num() {
            return pro_num;
        }

        public void setPro_num(String pro_num) {
            this.pro_num = pro_num;
        }
    }
}
