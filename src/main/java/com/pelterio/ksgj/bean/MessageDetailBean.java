/*
 * Holds a list of message detail rows, each a time, content and url string.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class MessageDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Row fields have no setters; a row built with the constructor returns null for all three.
     */
    public static class ListBean {
        private String time;
        private String content;
        private String url;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
