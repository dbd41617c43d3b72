/*
 * ViewPager whose swipe paging can be turned off. While isCanScroll is false, it consumes its own
 * touch events without paging and never intercepts touches from its children, so page content
 * still gets taps. Calling setIsCanScroll(true) restores normal ViewPager dragging.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so swiping is off until setIsCanScroll(true) is called.
     */
    private boolean isCanScroll;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return true;//不再执行系统的滑动事件
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false leaves every touch with the child views; only touches that reach the
            // pager itself are swallowed by onTouchEvent.
            return false;
        }
    }

    public void setIsCanScroll(boolean isScroll) {
        isCanScroll = isScroll;
    }
}
