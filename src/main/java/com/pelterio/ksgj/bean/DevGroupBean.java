/*
 * Three-level device tree: groups hold devices, and each device holds name and value records. Gson
 * fills it, and only the group number and a device's focus have setters, so those two can be
 * changed in memory after loading.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class DevGroupBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String groupName;
        /**
         * This is a String, so any arithmetic on it needs parsing first; setGroupNumber can
         * overwrite it.
         */
        private String groupNumber;
        private List<GroupListBean> groupList;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public void setGroupNumber(String groupNumber) {
            this.groupNumber = groupNumber;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public static class GroupListBean {
            private String deviceId;
            private String device;
            private String device_logo;
            private String device_status;
            /**
             * Focus is a String flag, and setFocus changes only this in-memory copy; the setter
             * itself tells the server nothing.
             */
            private String focus;
            private List<RecordListBean> recordList;

            public String getDeviceId() {
                return deviceId;
            }

            public String getDevice() {
                return device;
            }

            public String getDevice_logo() {
                return device_logo;
            }

            public String getDevice_status() {
                return device_status;
            }

            public String getFocus() {
                return focus;
            }

            public void setFocus(String focus) {
                this.focus = focus;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public static class RecordListBean {
                /**
                 * Both fields are strings, and a missing key stays null.
                 */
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
}
