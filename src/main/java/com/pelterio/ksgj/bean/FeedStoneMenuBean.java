package com.pelterio.ksgj.bean;

public class FeedStoneMenuBean {
    private String proValue;
    private String feedCarNumber;
    private String feedFreight;

    public String getProValue() {
        return proValue;
    }

    public void setProValue(String proValue) {
        this.proValue = proValue;
    }

    public String getFeedCarNumber() {
        return feedCarNumber;
    }

    public void setFeedCarNumber(String feedCarNumber) {
        this.feedCarNumber = feedCarNumber;
    }

    public String getFeedFreight() {
        return feedFreight;
    }

    public void setFeedFreight(String feedFreight) {
        this.feedFreight = feedFreight;
    }
}
