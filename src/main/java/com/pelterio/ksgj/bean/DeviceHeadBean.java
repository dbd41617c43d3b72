/*
 * Time-spanned entries, each with a start time, an end time and its own nested list, so the JSON
 * key list occurs at both levels.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class DeviceHeadBean {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private String start_time;
        private String end_time;
        private List<MenuBean> list;

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<MenuBean> getList() {
            return list;
        }
    }
}
