package com.pelterio.ksgj.bean;

public class PublicInfoBean {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
