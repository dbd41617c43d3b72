/*
 * Carries a list of HomeSaleSocketBean items through a getter and setter.
 */
package com.pelterio.ksgj.msg;

import com.pelterio.ksgj.bean.HomeSaleSocketBean;

import java.util.List;

public class HomeSaleRefreshMsg {
    /**
     * Null until setHomeSaleSocketBeanList is called; there is no default list.
     */
    private List<HomeSaleSocketBean> homeSaleSocketBeanList;

    public List<HomeSaleSocketBean> getHomeSaleSocketBeanList() {
        return homeSaleSocketBeanList;
    }

    public void setHomeSaleSocketBeanList(List<HomeSaleSocketBean> homeSaleSocketBeanList) {
        this.homeSaleSocketBeanList = homeSaleSocketBeanList;
    }
}
