/*
 * Holds the reason text, fixed at construction; getMsg returns it exactly as given, null included.
 */
package com.pelterio.ksgj.msg;

/**
 * Sign-out request; msg is the reason shown to the user (may be empty).
 */
public class LogOutMsg {
    private String msg;

    public LogOutMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
