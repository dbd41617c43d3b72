/*
 * Bridge object that exposes finish() to page scripts.
 */
package com.pelterio.ksgj.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Object the web pages call through addJavascriptInterface.
 */
public class BaseJs {
    /**
     * Null after the no-argument constructor, in which case finish() does nothing.
     */
    private Activity activity;

    public BaseJs() {
    }

    public BaseJs(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lets a page close the screen that shows it.
     */
    @JavascriptInterface
    public void finish() {
        if (activity != null) {
            // WebView calls interface methods off the main thread, so the finish is posted to the
            // UI thread.
            activity.runOnUiThread(activity::finish);
        }
    }
}
