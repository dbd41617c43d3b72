/*
 * Wraps a list of ListBean rows. Each row carries a device type name, a device name, an inspect
 * id, a user id, a total inspect count and a finish value kept as text. The outer class only
 * stores the list reference, and each row is a plain mutable holder.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class LookMissionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String deviceTypeName;
        /**
         * finish is a String, not a number or boolean, so callers must read its text themselves.
         */
        private String finish;
        /**
         * inspectId and totalInspectNum are primitive ints, so an unset value reads as 0 rather
         * than null.
         */
        private int inspectId;
        private int totalInspectNum;
        private int user_id;
        private String deviceName;

        public int getInspectId() {
            return inspectId;
        }

        public void setInspectId(int inspectId) {
            this.inspectId = inspectId;
        }

        /**
         * These accessor names keep the snake_case of user_id, unlike the camelCase accessors of
         * the other fields.
         */
        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public int getTotalInspectNum() {
            return totalInspectNum;
        }

        public void setTotalInspectNum(int totalInspectNum) {
            this.totalInspectNum = totalInspectNum;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}
