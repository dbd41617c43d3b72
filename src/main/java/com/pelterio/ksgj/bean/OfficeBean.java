package com.pelterio.ksgj.bean;

import com.baozi.treerecyclerview.annotation.TreeDataType;
import com.pelterio.ksgj.adapter.OfficeSecondItem;
import com.pelterio.ksgj.adapter.OfficeThirdItem;

import java.util.List;

public class OfficeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String label;
        private List<ChildrenBeanX> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        @TreeDataType(iClass = OfficeSecondItem.class)
        public static class ChildrenBeanX {
            private int id;
            private String label;
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            @TreeDataType(iClass = OfficeThirdItem.class)
            public static class ChildrenBean {
                private int id;
                private String label;
                private String count;
                private String pictureUrl;
                private String authUrl;
                private String link_type;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public void setPictureUrl(String pictureUrl) {
                    this.pictureUrl = pictureUrl;
                }

                public String getAuthUrl() {
                    return authUrl;
                }

                public void setAuthUrl(String authUrl) {
                    this.authUrl = authUrl;
                }

                public String getLink_type() {
                    return link_type;
                }

                public void setLink_type(String link_type) {
                    this.link_type = link_type;
                }
            }
        }
    }
}
