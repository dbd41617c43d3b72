/*
 * Plain mutable holder pairing a string and a tag with a list of BlockBean items; setters store
 * references exactly as given, with no copying, validation or null checks.
 */
package com.pelterio.ksgj.model;

import com.pelterio.ksgj.bean.BlockBean;

import java.util.List;

public class HomeBlockDataBean {
    private String dataStr;
    private String tag;
    /**
     * getList returns this same list object, so changes made through it appear here.
     */
    private List<BlockBean> list;

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<BlockBean> getList() {
        return list;
    }

    public void setList(List<BlockBean> list) {
        this.list = list;
    }
}
