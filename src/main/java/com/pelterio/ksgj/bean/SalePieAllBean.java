/*
 * Holds a list of slices, each a name with weight and money kept as strings.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class SalePieAllBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        /**
         * weight and money are strings, so totals need parsing first.
         */
        private String weight;
        private String money;

        public String getName() {
            return name;
        }

        public String getWeight() {
            return weight;
        }

        public String getMoney() {
            return money;
        }
    }
}
