/*
 * Draws a horizontal timeline in which each run-time entry takes a share of the width equal to its
 * value as a percentage. Spans whose status is not "0" are filled; status "0" spans are left as
 * gaps over the background. setValues replaces the list and asks for a redraw. onDraw walks the
 * entries left to right, adding up an x offset.
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.pelterio.ksgj.bean.OpenLineBean;

import java.util.ArrayList;
import java.util.List;

public class OpenLineView extends View {
    Paint paint;
    Canvas canvas;
    private int width, height;
    private List<OpenLineBean.ListBean.RunTimeListBean> values = new ArrayList<>();

    public OpenLineView(Context context) {
        super(context);
    }

    public OpenLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#504372F6"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Size is read on every draw, so changes in layout take effect.
        width = getWidth();
        height = getHeight();
        super.onDraw(canvas);
        this.canvas = canvas;
        if (values.size() <= 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(0, height);
        setPaint();
        int allx = 0;
        for (int i = 0; i < values.size(); i++) {
            OpenLineBean.ListBean.RunTimeListBean datum = values.get(i);
            // Value is a percent string: on a 500 px view, "20" gives 100 px and "12.5" gives 62
            // after truncation, so several entries can leave a few pixels unfilled at the right
            // end.
            int drawwidht = (int) (Float.parseFloat(datum.getValue()) * 0.01 * width);
            // Status "0" only moves x forward; any other status fills a full-height rectangle from
            // the old x to the new one.
            if (datum.getStatus().equals("0")) {
                allx = allx + drawwidht;
            } else {
                int oldx = allx;
                allx = allx + drawwidht;
                canvas.drawRect(oldx, 0, allx, height, paint);
            }
        }
    }

    /**
     * The Paint is made once on the first draw and reused. Its stroke width is the height at that
     * moment, but filled rectangles don't depend on it.
     */
    private void setPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setStrokeWidth(height);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#4E78FF"));
        }

    }

    /**
     * Takes the run-time list from the bean; invalidate schedules onDraw with the new entries.
     */
    public void setValues(OpenLineBean.ListBean values) {
        this.values = values.getRunTimeList();
        invalidate();
    }
}
