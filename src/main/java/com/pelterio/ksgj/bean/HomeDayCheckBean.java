/*
 * Holds a list of name and value string pairs, each row a nested ListBean.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeDayCheckBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One name-value row; both getters return null until the fields are filled.
     */
    public static class ListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
