/*
 * Holds a list of units, each with an int id, a name and an int userCount.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class OrganizationBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * userCount is an int, so a unit with no value set reads 0.
         */
        private int userCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getUserCount() {
            return userCount;
        }
    }
}
