/*
 * Holds a list of message rows, each with an int type, its text, a count, the last message, a time
 * and a url.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class MessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * type is an int and type_txt its text form; both are stored separately, so nothing here
         * keeps them in step.
         */
        private int type;
        private String type_txt;
        /**
         * messageNum is a string, so a count must be parsed before it can be compared.
         */
        private String messageNum;
        private String last_message;
        private String time;
        private String url;

        public int getType() {
            return type;
        }

        public String getType_txt() {
            return type_txt;
        }

        public String getMessageNum() {
            return messageNum;
        }

        public String getLast_message() {
            return last_message;
        }

        public String getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }
    }
}
