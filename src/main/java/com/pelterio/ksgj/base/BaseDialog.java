/*
 * Dialog base whose one-argument constructor applies the app's dialog_style theme, with a helper
 * that widens the window to the whole screen.
 */
package com.pelterio.ksgj.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;

import com.pelterio.ksgj.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Only this constructor forces dialog_style; the other two leave the theme to the caller.
        super(context, R.style.dialog_style);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Stretches the window over the whole screen.
     */
    public void setFullScreen() {
        Window window = getWindow();
        // When the dialog has no window, the resize is skipped without error.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
