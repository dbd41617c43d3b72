/*
 * List of label and value string pairs parsed from a reply; a missing list stays null.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class DailyTimeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
