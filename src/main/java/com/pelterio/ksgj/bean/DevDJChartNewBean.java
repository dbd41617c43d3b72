/*
 * Untyped list wrapper; Gson turns any JSON numbers inside it into Double.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

/** Chart data handed on to the web chart as JSON, whatever its shape. */
public class DevDJChartNewBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
