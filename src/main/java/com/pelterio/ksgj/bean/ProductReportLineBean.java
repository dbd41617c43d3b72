/*
 * Holds report areas, each with an area name, a list of column titles as name and value pairs, and
 * data rows as string maps.
 */
package com.pelterio.ksgj.bean;

import java.util.HashMap;
import java.util.List;

public class ProductReportLineBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String area_name;
        private List<TitleListBean> titleList;
        /**
         * dataList rows are HashMaps, so the iteration order of a row's keys is unspecified; read
         * cells by key, not by iteration position.
         */
        private List<HashMap<String, String>> dataList;

        public String getArea_name() {
            return area_name;
        }

        public List<TitleListBean> getTitleList() {
            return titleList;
        }

        public List<HashMap<String, String>> getDataList() {
            return dataList;
        }

        public static class TitleListBean {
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
}
