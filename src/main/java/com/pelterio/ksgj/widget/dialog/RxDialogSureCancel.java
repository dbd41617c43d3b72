/*
 * Builds a confirm dialog from a layout and hands out its content, sure and cancel text views to
 * the caller.
 */
package com.pelterio.ksgj.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelterio.ksgj.R;
import com.pelterio.ksgj.base.BaseDialog;

/**
 * 提示内容 + 取消/确定 两个按钮的确认弹窗，按钮点击由调用方设置
 */
public class RxDialogSureCancel extends BaseDialog {
    private final TextView contentView, sureView, cancelView;

    public RxDialogSureCancel(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_sure_cancel, null);
        contentView = view.findViewById(R.id.tv_content);
        sureView = view.findViewById(R.id.tv_sure);
        cancelView = view.findViewById(R.id.tv_cancel);
        // Neither button gets a click listener here, so neither one dismisses the dialog until the
        // caller adds a listener through the getters.
        setContentView(view);
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
