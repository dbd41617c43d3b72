/*
 * Builds a three-level tree: top ListBean entries hold ChildrenBeanX groups, which in turn hold
 * ChildrenBean leaves. The two inner levels carry TreeDataType annotations naming OfficeSecondItem
 * and OfficeThirdItem, which tie each level to the item class the treerecyclerview library uses
 * for it. Leaves add a count, picture and auth urls and a link type. After filling, only a leaf's
 * count and a group's children can be replaced.
 */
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

    public static class ListBean {
        private int id;
        private String label;
        /**
         * The top level has no TreeDataType annotation, unlike its children.
         */
        private List<ChildrenBeanX> children;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        /**
         * The annotation names the item class for this level, so renaming or moving
         * OfficeSecondItem means updating it here.
         */
        @TreeDataType(iClass = OfficeSecondItem.class)
        public static class ChildrenBeanX {
            private int id;
            private String label;
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * setChildren stores the given list reference, so later changes to that list show
             * through this group.
             */
            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaves map to OfficeThirdItem the same way the middle level maps to
             * OfficeSecondItem.
             */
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

                public String getLabel() {
                    return label;
                }

                public String getCount() {
                    return count;
                }

                /**
                 * count is the only leaf field with a setter, so it can be refreshed in place
                 * without rebuilding the tree.
                 */
                public void setCount(String count) {
                    this.count = count;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public String getAuthUrl() {
                    return authUrl;
                }

                public String getLink_type() {
                    return link_type;
                }
            }
        }
    }
}
