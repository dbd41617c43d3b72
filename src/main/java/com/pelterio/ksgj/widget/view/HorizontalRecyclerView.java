/*
 * A RecyclerView that decides on each move whether its parent may intercept the gesture: it keeps
 * horizontal drags and releases mostly vertical ones. ACTION_DOWN records the start point and
 * blocks the parent. Each ACTION_MOVE measures the distance from that point against the system
 * touch slop.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Scaled touch slop in pixels, the smallest movement counted as a drag.
     */
    private int mTouchSlop;

    private float lastX, lastY;

    public HorizontalRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Start point of the current gesture in whole pixels, set on ACTION_DOWN.
     */
    int move_x, move_y;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int curY = (int) ev.getY();
                int curX = (int) ev.getX();
                int diffy = Math.abs(curY - move_y);
                int diffx = Math.abs(curX - move_x);
                // With a slop of 8, a move of 20 down and 10 sideways passes both tests (20 > 8,
                // 10 < 16), so the parent may intercept and scroll vertically. A move of 20
                // sideways fails the second test, so the list keeps the gesture.
                if (diffy > mTouchSlop && diffx < 2 * mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                move_x = (int) ev.getX();
                move_y = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
        }
        // RecyclerView still handles every event, whichever branch ran above.
        return super.onTouchEvent(ev);
    }
}
