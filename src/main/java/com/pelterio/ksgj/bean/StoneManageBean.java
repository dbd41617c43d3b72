/*
 * Holds a list of stone entries, each with an int id, a name, a price string and an update time.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class StoneManageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String stone_name;
        /**
         * price is a string, so any calculation needs it parsed, and an unset price reads null.
         */
        private String price;
        private String update_time;

        public int getId() {
            return id;
        }

        public String getStone_name() {
            return stone_name;
        }

        public String getPrice() {
            return price;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
