/*
 * Device name and value pairs; setList lets code replace the parsed list wholesale.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class DevRankBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String device_name;
        /**
         * Value is a String, so ordering by it needs parsing first; in text order "10" comes
         * before "9".
         */
        private String value;

        public String getDevice_name() {
            return device_name;
        }

        public String getValue() {
            return value;
        }
    }
}
