/*
 * Holds a list of entries with id, name, count, picture url, auth url and link type.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class OfficeHeadBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * count is a string and the only field with a setter, so it can be updated on an existing
         * entry.
         */
        private String count;
        private String picture_url;
        /**
         * authurl is all lower case here, while the leaves of OfficeBean use authUrl; each class
         * has its own field name.
         */
        private String authurl;
        private String link_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public String getAuthurl() {
            return authurl;
        }

        public String getLink_type() {
            return link_type;
        }
    }
}
