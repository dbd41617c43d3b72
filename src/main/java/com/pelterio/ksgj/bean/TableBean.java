/*
 * A mutable row of strings: five generic columns, str1 to str5, plus material, supplier, car,
 * weighing, tonnage, cost, buy type and day fields. Every field has a plain getter and setter, so
 * a table can fill its cells one by one.
 */
package com.pelterio.ksgj.bean;

public class TableBean {
    /**
     * str1 to str5 carry no fixed meaning in this class; whatever code fills them decides what
     * each column shows, and the setters accept any string, including null.
     */
    private String str1;
    private String str2;
    private String str3;
    private String str4;
    private String str5;
    /**
     * materialId and supplierId are strings, so an id is stored as text and no numeric check runs
     * when it is set.
     */
    private String materialId;
    private String supplierId;
    /**
     * supplierName is kept apart from supplierId, and setting one does not update the other.
     */
    private String supplierName;
    private String carNum;
    /**
     * passWeighing, buckleTonnage and cost are strings, so a value like "12.5" is stored as
     * written and any arithmetic on it needs parsing.
     */
    private String passWeighing;
    private String buckleTonnage;
    private String cost;
    /**
     * buyType and dayTime are free text here; nothing limits them to known values or to a date
     * format.
     */
    private String buyType;
    private String dayTime;

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public String getStr3() {
        return str3;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public String getStr4() {
        return str4;
    }

    public void setStr4(String str4) {
        this.str4 = str4;
    }

    public String getStr5() {
        return str5;
    }

    public void setStr5(String str5) {
        this.str5 = str5;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getPassWeighing() {
        return passWeighing;
    }

    public void setPassWeighing(String passWeighing) {
        this.passWeighing = passWeighing;
    }

    public String getBuckleTonnage() {
        return buckleTonnage;
    }

    public void setBuckleTonnage(String buckleTonnage) {
        this.buckleTonnage = buckleTonnage;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
