/*
 * Holds two lists of name and value pairs, datahead and databody.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ProductReportTopBean {
    private List<DataheadBean> datahead;
    private List<DatabodyBean> databody;

    public List<DataheadBean> getDatahead() {
        return datahead;
    }

    public List<DatabodyBean> getDatabody() {
        return databody;
    }

    /**
     * DataheadBean and DatabodyBean have the same two fields but are separate types, so a row of
     * one cannot be placed in the other's list.
     */
    public static class DataheadBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class DatabodyBean {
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
