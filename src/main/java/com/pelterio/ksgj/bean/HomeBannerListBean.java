/*
 * Carries one url string; with no setter, a new instance returns null from getUrl.
 */
package com.pelterio.ksgj.bean;

public class HomeBannerListBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
