/*
 * Holds sale money, feed and sale count figures for two categories, commercial and mortar, as six
 * independent strings; both categories use the same three field suffixes.
 */
package com.pelterio.ksgj.bean;

public class HomeSTSJBean {
    /**
     * No field is derived from another here, so a combined commercial-plus-mortar figure must be
     * computed by parsing both strings, and any figure never set is null.
     */
    private String commercialSaleMoney;
    private String mortarFeed;
    private String mortarSaleNum;
    private String commercialFeed;
    private String mortarSaleMoney;
    private String commercialSaleNum;

    public String getMortarSaleNum() {
        return mortarSaleNum;
    }

    public void setMortarSaleNum(String mortarSaleNum) {
        this.mortarSaleNum = mortarSaleNum;
    }

    public String getCommercialSaleNum() {
        return commercialSaleNum;
    }

    public void setCommercialSaleNum(String commercialSaleNum) {
        this.commercialSaleNum = commercialSaleNum;
    }

    public String getMortarFeed() {
        return mortarFeed;
    }

    public void setMortarFeed(String mortarFeed) {
        this.mortarFeed = mortarFeed;
    }

    public String getMortarSaleMoney() {
        return mortarSaleMoney;
    }

    public void setMortarSaleMoney(String mortarSaleMoney) {
        this.mortarSaleMoney = mortarSaleMoney;
    }

    public String getCommercialSaleMoney() {
        return commercialSaleMoney;
    }

    public void setCommercialSaleMoney(String commercialSaleMoney) {
        this.commercialSaleMoney = commercialSaleMoney;
    }

    public String getCommercialFeed() {
        return commercialFeed;
    }

    public void setCommercialFeed(String commercialFeed) {
        this.commercialFeed = commercialFeed;
    }
}
