/*
 * Sets the pager's height during measurement. A positive height from setHeight is used as given;
 * otherwise the children are measured at their natural height and the tallest is used, or only
 * child current once resetHeight has chosen one. Both setters call requestLayout so that onMeasure
 * runs again.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度随内容的 ViewPager：setHeight 给定固定高度；否则取 resetHeight 指定的子页(默认最高的子页)的高度
 */
public class WarpContentHeightViewPager extends ViewPager {
    private int height = 0;
    private int current = -1;

    public WarpContentHeightViewPager(Context context) {
        super(context);
    }

    public WarpContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = height;
        if (h <= 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each child report its full content height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // current is a child index, not a page position. Example: with children of 300 and
                // 500 px, the height is 500 when current is -1 and 300 when current is 0.
                if (current < 0 || current == i) {
                    h = Math.max(h, child.getMeasuredHeight());
                }
            }
        }
        // When nothing yields a height (no children, or all zero), the parent's own spec is kept.
        if (h > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHeight(int height) {
        this.height = height;
        requestLayout();
    }

    /**
     * @param current 按第几个子视图（页面加入的先后）量高度
     */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }
}
