/*
 * Holds a list of MenuBean; setList stores the given list reference as it is.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class MenuObj {
    private List<MenuBean> list;

    public List<MenuBean> getList() {
        return list;
    }

    public void setList(List<MenuBean> list) {
        this.list = list;
    }
}
