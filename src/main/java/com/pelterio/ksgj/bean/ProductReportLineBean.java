package com.pelterio.ksgj.bean;

import java.util.HashMap;
import java.util.List;

public class ProductReportLineBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String area_name;
        private List<TitleListBean> titleList;
        private List<HashMap<String, String>> dataList;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public List<TitleListBean> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<TitleListBean> titleList) {
            this.titleList = titleList;
        }

        public List<HashMap<String, String>> getDataList() {
            return dataList;
        }

        public void setDataList(List<HashMap<String, String>> dataList) {
            this.dataList = dataList;
        }

        public static class TitleListBean {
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
}
