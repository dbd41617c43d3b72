/*
 * Wrapper for a list of SortModel contacts, filled by Gson.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class ContactBean {
    private List<SortModel> list;

    public List<SortModel> getList() {
        return list;
    }
}
