/*
 * Process entry point: records the single instance, initializes RxTool and sets up one-tap sign-in
 * before any screen starts.
 */
package com.pelterio.ksgj.base;

import android.app.Application;

import com.netease.nis.quicklogin.QuickLogin;
import com.vondear.rxtool.RxTool;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;
    /**
     * NetEase one-tap sign-in, read by the start screen.
     */
    public static QuickLogin quickLogin;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RxTool.init(this);
        quickLogin = QuickLogin.getInstance();
        // init must run before the start screen reads quickLogin.
        quickLogin.init(this, "YOUR_QUICKLOGIN_BUSINESS_ID");
    }
}
