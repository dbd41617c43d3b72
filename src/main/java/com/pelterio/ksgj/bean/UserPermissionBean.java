/*
 * A two-level list: named groups, each with a list of entries that hold only a name.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class UserPermissionBean {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private String name;
        /**
         * The inner field is also called list, so getList on a group returns the entry level, not
         * the groups.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
