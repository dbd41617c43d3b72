package com.pelterio.ksgj.bean;

import java.util.List;

public class OpenLineBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String startTime;
        private String endTime;
        private List<RunTimeListBean> runTimeList;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<RunTimeListBean> getRunTimeList() {
            return runTimeList;
        }

        public void setRunTimeList(List<RunTimeListBean> runTimeList) {
            this.runTimeList = runTimeList;
        }

        public static class RunTimeListBean {
            private String status;
            private String value;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
