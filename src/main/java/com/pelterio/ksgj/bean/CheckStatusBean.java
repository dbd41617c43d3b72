/*
 * Both date and status stay raw strings; parsing them is left to the caller.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

/** Month of check status: one entry per day for the calendar painter. */
public class CheckStatusBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String date;
        private String status;

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
