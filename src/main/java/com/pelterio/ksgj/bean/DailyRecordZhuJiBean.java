/*
 * Mutable holder pairing a material name with a quantity; pro_num is a primitive double, so a
 * value never set reads as 0.0, not null.
 */
package com.pelterio.ksgj.bean;

public class DailyRecordZhuJiBean {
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
