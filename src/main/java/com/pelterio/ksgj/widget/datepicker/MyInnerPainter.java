/*
 * Draws a small dot under each calendar day that has an entry in statusMap and leaves every other
 * day blank. setPointListAndStatus replaces the whole map and asks the calendar to redraw, and
 * onDrawDay looks up each drawn day in that map.
 */
package com.pelterio.ksgj.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;
import com.necer.painter.CalendarPainter;
import com.pelterio.ksgj.bean.CheckStatusBean;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点检日历：有点检记录的日期下方画一个点，状态 "1" 为绿点，其它状态为红点
 */
public class MyInnerPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keys are matched against LocalDate.toString(), which Joda prints as yyyy-MM-dd, so the bean
     * dates must use exactly that form.
     */
    private final Map<String, String> statusMap = new HashMap<>();
    private final float radius;

    public MyInnerPainter(Context context, BaseCalendar calendar) {
        this.calendar = calendar;
        // This is 2.5 dp in pixels; for example, 7.5 px at density 3.
        radius = 2.5f * calendar.getResources().getDisplayMetrics().density;
    }

    /**
     * @param list 每天的日期(yyyy-MM-dd)与点检状态
     */
    public void setPointListAndStatus(List<CheckStatusBean.ListBean> list) {
        // A null list simply clears every dot. When a date appears twice, the later entry wins.
        statusMap.clear();
        if (list != null) {
            for (CheckStatusBean.ListBean bean : list) {
                statusMap.put(bean.getDate(), bean.getStatus());
            }
        }
        calendar.invalidate();
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate localDate, boolean selected) {
        String status = statusMap.get(localDate.toString());
        if (status == null) {
            return;
        }
        paint.setColor("1".equals(status) ? Color.parseColor("#2BC36B") : Color.parseColor("#F04134"));
        // The centre sits two radii above the cell bottom, which leaves a gap of one radius below
        // the dot.
        canvas.drawCircle(rect.centerX(), rect.bottom - 2 * radius, radius, paint);
    }
}
