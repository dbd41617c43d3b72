package com.pelterio.ksgj.bean;

public class HomeBannerListBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
