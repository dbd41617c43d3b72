package com.pelterio.ksgj.bean;

import java.io.Serializable;
import java.util.List;

public class MonitorTypeBean {
    private String accessToken;
    private String appKey;
    private List<ListBean> recordList;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public List<ListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ListBean> recordList) {
        this.recordList = recordList;
    }

    public static class ListBean {
        private String cate_name;
        private int monitor_count;
        private boolean select;
        private List<MonitorListBean> monitorList;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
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

        public void setMonitorList(List<MonitorListBean> monitorList) {
            this.monitorList = monitorList;
        }

        public static class MonitorListBean implements Serializable {
            private int id;
            private String type;
            private String title;
            private String device_serial;
            private String channel_no;
            private String pic_url;
            private String focus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDevice_serial() {
                return device_serial;
            }

            public void setDevice_serial(String device_serial) {
                this.device_serial = device_serial;
            }

            public String getChannel_no() {
                return channel_no;
            }

            public void setChannel_no(String channel_no) {
                this.channel_no = channel_no;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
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
