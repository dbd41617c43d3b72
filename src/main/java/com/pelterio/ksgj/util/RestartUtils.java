/*
 * One eagerly created instance holds an int that starts at 0 in each new process and keeps
 * whatever setAppStatus last stored.
 */
package com.pelterio.ksgj.util;

/**
 * Holds the app's start state for the process (the login screen sets appStatus to 1).
 */
public class RestartUtils {
    private static final RestartUtils instance = new RestartUtils();
    private int appStatus;

    public static RestartUtils getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
