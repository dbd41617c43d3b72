/*
 * Holds six summary figures as strings: totalEle, saleNum, saleMoney, stonePro, mainPro and
 * mainTime, each independent of the others.
 */
package com.pelterio.ksgj.bean;

public class HomeSSGLBean {
    /**
     * Because every figure is a String, a missing value is null rather than 0, and any total has
     * to parse first: "12.5" + "7.5" concatenates to "12.57.5" unless both are converted, giving
     * 20.0.
     */
    private String totalEle;
    private String saleNum;
    private String stonePro;
    private String mainTime;
    private String mainPro;
    private String saleMoney;

    public String getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getStonePro() {
        return stonePro;
    }

    public void setStonePro(String stonePro) {
        this.stonePro = stonePro;
    }

    public String getMainTime() {
        return mainTime;
    }

    public void setMainTime(String mainTime) {
        this.mainTime = mainTime;
    }

    public String getMainPro() {
        return mainPro;
    }

    public void setMainPro(String mainPro) {
        this.mainPro = mainPro;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getTotalEle() {
        return totalEle;
    }

    public void setTotalEle(String totalEle) {
        this.totalEle = totalEle;
    }
}
