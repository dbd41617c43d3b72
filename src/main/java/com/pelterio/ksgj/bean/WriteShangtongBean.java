/*
 * A mutable record of material id and name, weighing, price, business type and day, all strings
 * with setters.
 */
package com.pelterio.ksgj.bean;

public class WriteShangtongBean {
    /**
     * materialId and materialName are separate fields; setting one leaves the other unchanged.
     */
    private String materialId;
    private String materialName;
    /**
     * passWeighing and price are stored as the given text, so a value like "3.20" keeps its
     * trailing zero and needs parsing for arithmetic.
     */
    private String passWeighing;
    private String price;
    /**
     * busiType and dayTime accept any string, including null, and no format is checked.
     */
    private String busiType;
    private String dayTime;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getPassWeighing() {
        return passWeighing;
    }

    public void setPassWeighing(String passWeighing) {
        this.passWeighing = passWeighing;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
