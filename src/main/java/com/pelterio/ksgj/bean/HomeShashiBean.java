/*
 * Holds one list of BlockBean entries, stored and returned by reference with no copying or checks.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeShashiBean {

    private List<BlockBean> list;

    public List<BlockBean> getList() {
        return list;
    }

    public void setList(List<BlockBean> list) {
        this.list = list;
    }
}
