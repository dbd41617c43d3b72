/*
 * Holds start_time, end_time and show_time strings, each read back unchanged by its getter.
 */
package com.pelterio.ksgj.bean;

public class JiaoJieBanBean {
    private String start_time;
    private String end_time;
    private String show_time;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getShow_time() {
        return show_time;
    }
}
