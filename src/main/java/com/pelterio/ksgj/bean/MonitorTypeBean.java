/*
 * Groups monitors by category. The top level holds an access token, an app key and a list of
 * categories, and each category holds a count, a selection flag and its monitor list. Only select,
 * monitor_count and each monitor's focus can be changed after the object is filled, so those are
 * the fields a screen can toggle or update in place.
 */
package com.pelterio.ksgj.bean;

import java.io.Serializable;
import java.util.List;

public class MonitorTypeBean {
    private String accessToken;
    private String appKey;
    /**
     * recordList elements are of the nested ListBean type, the category level.
     */
    private List<ListBean> recordList;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public List<ListBean> getRecordList() {
        return recordList;
    }

    public static class ListBean {
        private String cate_name;
        /**
         * monitor_count is kept apart from monitorList, so setMonitor_count does not change the
         * list and the two can differ.
         */
        private int monitor_count;
        /**
         * select defaults to false, and setSelect is the only way it changes here.
         */
        private boolean select;
        private List<MonitorListBean> monitorList;

        public String getCate_name() {
            return cate_name;
        }

        public int getMonitor_count() {
            return monitor_count;
        }

        public void setMonitor_count(int monitor_count) {
            this.monitor_count = monitor_count;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<MonitorListBean> getMonitorList() {
            return monitorList;
        }

        /**
         * Implementing Serializable lets an instance be passed where java.io.Serializable is
         * required; its fields are all strings and ints, which serialize by default.
         */
        public static class MonitorListBean implements Serializable {
            private int id;
            private String type;
            private String title;
            private String device_serial;
            private String channel_no;
            private String pic_url;
            /**
             * focus is a string with a setter, the one monitor field that can change after
             * filling.
             */
            private String focus;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDevice_serial() {
                return device_serial;
            }

            public String getChannel_no() {
                return channel_no;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getFocus() {
                return focus;
            }

            public void setFocus(String focus) {
                this.focus = focus;
            }
        }
    }
}
