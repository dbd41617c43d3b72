/*
 * List of selectable entries, each with an id, a name and a check flag.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ChangeFactoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * This defaults to false unless the reply carries it; setCheck lets the selection change
         * locally.
         */
        private boolean isCheck;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
