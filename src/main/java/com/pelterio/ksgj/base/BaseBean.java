/*
 * Gson-filled reply envelope; status and info are read as strings, not numbers.
 */
package com.pelterio.ksgj.base;

import com.google.gson.JsonElement;

/**
 * The server's reply envelope: {"status":"1","info":"","data":...}.
 */
public class BaseBean {
    private String status;
    private String info;
    /**
     * Kept as a raw JsonElement so each caller can parse it into its own bean.
     */
    private JsonElement data;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public JsonElement getData() {
        return data;
    }
}
