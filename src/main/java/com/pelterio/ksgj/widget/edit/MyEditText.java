/*
 * An EditText that keeps the caret at the end of its text and ignores a touch-down arriving less
 * than 500 ms after the previous one, which blocks rapid repeated taps on the field.
 */
package com.pelterio.ksgj.widget.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    /**
     * Time in milliseconds of the last ACTION_DOWN, whether that touch was passed on or ignored;
     * the starting value 0 lets the first tap through.
     */
    private long lastTime = 0;
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终保持在末尾
        setSelection(getText().length());
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // lastTime is updated in both branches, so a steady run of quick taps stays blocked:
            // downs at 0, 300 and 700 ms pass the first and ignore both later ones (gaps of 300
            // and 400). Only ACTION_DOWN is ignored; later events of the same gesture still reach
            // the superclass.
            if (currentTime - lastTime >= 500) {//大于500毫秒算一次
                lastTime = currentTime;
            } else {
                lastTime = currentTime;
                return true;//不再执行系统的单击事件
            }
        }
        return super.onTouchEvent(event);
    }
}
