/*
 * Shows a loading dialog whose message comes from a static field that newInstance sets before the
 * dialog is created, so onCreate can read it. hideMySelf dismisses the most recently created
 * instance if it is showing and clears that message.
 */
package com.pelterio.ksgj.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.BaseDialog;

public class WaitPorgressDialog extends BaseDialog {
    private View view;
    /**
     * Holds only the latest dialog from newInstance, so an earlier dialog replaced here can no
     * longer be closed through hideMySelf.
     */
    private static WaitPorgressDialog waitPorgressDialog;
    /**
     * Shared by every instance, including ones built directly through a constructor.
     */
    private static String msgStr;

    public static WaitPorgressDialog newInstance(Context context, String msg) {
        waitPorgressDialog = new WaitPorgressDialog(context);
        msgStr = msg;
        return waitPorgressDialog;
    }

    public static void hideMySelf() {
        if (waitPorgressDialog != null && waitPorgressDialog.isShowing()) {
            waitPorgressDialog.dismiss();
            // The message is cleared only when a showing dialog was dismissed; otherwise it stays
            // for the next dialog.
            msgStr = null;
        }
    }

    public WaitPorgressDialog(Context _context, int _theme) {
        super(_context, _theme);
    }

    public WaitPorgressDialog(Context _context, boolean _cancelable, DialogInterface.OnCancelListener _cancelListener) {
        super(_context, _cancelable, _cancelListener);
    }

    public WaitPorgressDialog(Context _context) {
        super(_context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(getContext(), R.layout.layout_loading, null);
        setContentView(view);

        int progressColor = Color.parseColor("#89CFF0");
        final ProgressBar progressBar = view.findViewById(R.id.progress);
        TextView msgTV = view.findViewById(R.id.msg_tv);
        // With a null message the text view keeps whatever text the layout gives it.
        if (msgStr != null) {
            msgTV.setText(msgStr);
        }
    }


}
