package com.pelterio.ksgj.bean;

import java.util.List;

public class ProductReportTopBean {
    private List<DataheadBean> datahead;
    private List<DatabodyBean> databody;

    public List<DataheadBean> getDatahead() {
        return datahead;
    }

    public void setDatahead(List<DataheadBean> datahead) {
        this.datahead = datahead;
    }

    public List<DatabodyBean> getDatabody() {
        return databody;
    }

    public void setDatabody(List<DatabodyBean> databody) {
        this.databody = databody;
    }

    public static class DataheadBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class DatabodyBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
