/*
 * Draws LETTERS in equal vertical slices and turns the touch position into a letter. During a
 * touch or drag, a letter is reported to the listener and shown in the optional TextView only when
 * it differs from choose, which also marks the highlighted letter. Lifting or cancelling the touch
 * clears choose and hides the TextView.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧字母索引条：A-Z 和 #，手指按到或滑到哪个字母就回调哪个字母，并在提示框里显示
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView mTextDialog;
    /**
     * A value of -1 means no letter is highlighted.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E6FD9") : Color.parseColor("#666666"));
            // Each letter is centred across the width, with its baseline a quarter slice above the
            // bottom of its slice. For example, a height of 540 gives 20 px slices, and letter 0
            // sits at baseline 15.
            canvas.drawText(LETTERS[i], (getWidth() - paint.measureText(LETTERS[i])) / 2, singleHeight * (i + 1) - singleHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(INVISIBLE);
            }
            invalidate();
            // Returning true for every event keeps the rest of the gesture coming to this view.
            return true;
        }
        // Example: y = 100 on a 540 px bar gives 100 / 540 × 27 = 5, which is "F". The int cast
        // truncates toward zero, so a slightly negative y still maps to 0. A y at or past the
        // bottom gives 27 or more and is ignored.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (c != choose && c >= 0 && c < LETTERS.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(VISIBLE);
            }
            choose = c;
            invalidate();
        }
        return true;
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
