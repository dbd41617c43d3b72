/*
 * Carries one info string, returned unchanged by its getter.
 */
package com.pelterio.ksgj.bean;

public class PublicInfoBean {
    private String info;

    public String getInfo() {
        return info;
    }
}
