/*
 * Wraps a list of chart points, each a map from string keys to values of any type.
 */
package com.pelterio.ksgj.bean;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeProductLineBean {
    /**
     * Each element is a LinkedHashMap, so iterating it returns keys in the order they were put.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One point of the production line chart; handed to the chart page as JSON, so every key is kept. */
    public static class ListBean extends LinkedHashMap<String, Object> {
    }
}
