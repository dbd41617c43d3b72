/*
 * Holds three string values, proValue, feedCarNumber and feedFreight, readable only through
 * getters; a freshly constructed instance returns null from each.
 */
package com.pelterio.ksgj.bean;

public class FeedStoneMenuBean {
    private String proValue;
    private String feedCarNumber;
    private String feedFreight;

    public String getProValue() {
        return proValue;
    }

    public String getFeedCarNumber() {
        return feedCarNumber;
    }

    public String getFeedFreight() {
        return feedFreight;
    }
}
