/*
 * Groups ConcreteBean rows into five separate lists, list, concrete, sand, other and mortar, which
 * all share one row type holding a day, a material id, a material name and a total money value.
 * Each list is held on its own, so setting one leaves the others unchanged. Any list that is never
 * set stays null.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class MonthDailyStoneBean {

    private List<ConcreteBean> list;
    private List<ConcreteBean> concrete;
    private List<ConcreteBean> sand;
    private List<ConcreteBean> other;
    private List<ConcreteBean> mortar;

    public List<ConcreteBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getList.
     */
    public void setList(List<ConcreteBean> list) {
        this.list = list;
    }

    public List<ConcreteBean> getConcrete() {
        return concrete;
    }

    public void setConcrete(List<ConcreteBean> concrete) {
        this.concrete = concrete;
    }

    public List<ConcreteBean> getSand() {
        return sand;
    }

    public void setSand(List<ConcreteBean> sand) {
        this.sand = sand;
    }

    public List<ConcreteBean> getOther() {
        return other;
    }

    public void setOther(List<ConcreteBean> other) {
        this.other = other;
    }

    public List<ConcreteBean> getMortar() {
        return mortar;
    }

    public void setMortar(List<ConcreteBean> mortar) {
        this.mortar = mortar;
    }

    /**
     * One row type serves all five lists. totalMoney is text, so any arithmetic needs parsing by
     * the caller, while materialId defaults to 0 when unset.
     */
    public static class ConcreteBean {

        private String dayTime;
        private int materialId;
        private String materialName;
        private String totalMoney;

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public int getMaterialId() {
            return materialId;
        }

        public void setMaterialId(int materialId) {
            this.materialId = materialId;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }
    }
}
