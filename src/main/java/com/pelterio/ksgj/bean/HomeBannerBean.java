/*
 * Wraps a list of HomeBannerListBean entries; the list is null until set, and its getter returns
 * the stored reference.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeBannerBean {


    private List<HomeBannerListBean> list;


    public List<HomeBannerListBean> getList() {
        return list;
    }

    public void setList(List<HomeBannerListBean> list) {
        this.list = list;
    }

}
