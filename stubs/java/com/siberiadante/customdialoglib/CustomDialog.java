// Stand-in for SiberiaDante's CustomDialog (not served): a dialog showing layoutResId; clicks on the views
// with the listened ids go to the OnCustomDialogItemClickListener, and getViews() returns those views.
package com.siberiadante.customdialoglib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class CustomDialog extends Dialog implements View.OnClickListener {
    private final List<View> views = new ArrayList<>();
    private OnCustomDialogItemClickListener listener;

    public CustomDialog(Context context, int layoutResId, int[] listenedItems) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        for (int id : listenedItems) {
            View view = findViewById(id);
            if (view == null) continue;
            view.setOnClickListener(this);
            views.add(view);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener.OnCustomDialogItemClick(this, view);
    }

    public List<View> getViews() {
        return views;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCustomDialogItemClickListener {
        void OnCustomDialogItemClick(CustomDialog dialog, View view);
    }
}
