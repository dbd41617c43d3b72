/*
 * Holds a reply's msg text; CheckCodeBean and RegistBean extend it.
 */
package com.pelterio.ksgj.bean;

public class MsgBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
