/*
 * Wraps one HomeProductionRefreshMsg.DataBean under pro_Data, read through its getter.
 */
package com.pelterio.ksgj.bean;

import com.pelterio.ksgj.msg.HomeProductionRefreshMsg;

public class TestBean {
    private HomeProductionRefreshMsg.DataBean pro_Data;

    public HomeProductionRefreshMsg.DataBean getPro_Data() {
        return pro_Data;
    }
}
