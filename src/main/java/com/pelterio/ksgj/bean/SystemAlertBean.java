/*
 * Holds a list of key and url string pairs.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class SystemAlertBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * key and url are read-only, so a row that was never filled returns null for both.
         */
        private String key;
        private String url;

        public String getKey() {
            return key;
        }

        public String getUrl() {
            return url;
        }
    }
}
