/*
 * Carries the count as text, set once in the constructor and read back unchanged through getCount.
 */
package com.pelterio.ksgj.msg;

/**
 * Unread message count for the home screen's message entry.
 */
public class HomeCountMsg {
    private String count;

    public HomeCountMsg(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
