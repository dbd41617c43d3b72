/*
 * Holds named groups, each with a list of users known only by user_name.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ProductDailyRecordPeopleBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        /**
         * userList elements are UserListBean, whose single field is user_name; a group whose list
         * was never set returns null, not an empty list.
         */
        private List<UserListBean> userList;

        public String getName() {
            return name;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
