// Stand-in for RxTool's RxToast (com.vondear.rxtool.view; not served): a plain Android Toast,
// shown on the main thread whichever thread asks.
package com.vondear.rxtool.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {
    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(RxTool.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }

    /**
     * Plain toast here; RxToast gives each kind its own colour and icon.
     */
    public static void info(String msg) {
        showToast(msg);
    }

    public static void error(String msg) {
        showToast(msg);
    }

    public static void success(String msg) {
        showToast(msg);
    }
}
