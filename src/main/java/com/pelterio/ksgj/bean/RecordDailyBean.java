/*
 * Holds daily record rows: creator, creation time, day and an int named invalid.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class RecordDailyBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String create_by;
        private String create_time;
        private String day_time;
        /**
         * invalid is an int, so an unset value reads 0; this class does not define what other
         * values mean.
         */
        private int invalid;

        public String getCreate_by() {
            return create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDay_time() {
            return day_time;
        }

        public int getInvalid() {
            return invalid;
        }
    }
}
