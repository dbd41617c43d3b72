/*
 * Holds an int type and an info string, both read-only.
 */
package com.pelterio.ksgj.bean;

public class UserIsExistBean {
    private int type;
    private String info;

    public int getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
