// Stand-in for NCalendar 5.x BaseCalendar (not served): a month grid of day cells (Sunday first).
// Today is selected at the start; a tap on a day, or paging to another month (same day of month),
// selects a date and tells the listener (also once, with the start date, after the listener is set).
// Days outside setDateInterval are greyed and cannot be picked.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarBackground;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

/**
 * One fixed six-week grid rebuilt in place with no swiping, so the month changes only by a tap,
 * toLastPager/toNextPager or setDateInterval; NCalendar's BaseCalendar is a ViewPager of month
 * pages.
 */
public class BaseCalendar extends LinearLayout {
    private final TextView[] cells = new TextView[42];
    private final RectF rect = new RectF();
    private LocalDate selected = LocalDate.now();
    private LocalDate start, end;
    private OnCalendarChangedListener listener;
    private CalendarBackground calendarBackground;
    private CalendarPainter calendarPainter;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalDate date = (LocalDate) v.getTag();
                if (date != null && inInterval(date)) select(date, DateChangeBehavior.CLICK);
            }
        };
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setMinWidth(size);
                cell.setOnClickListener(click);
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                cells[r * 7 + c] = cell;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        }
        show();
    }

    private boolean inInterval(LocalDate date) {
        return (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end));
    }

    private LocalDate clamp(LocalDate date) {
        if (start != null && date.isBefore(start)) return start;
        return end != null && date.isAfter(end) ? end : date;
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selected = clamp(date);
        show();
        if (listener != null) {
            listener.onCalendarChange(this, selected.getYear(), selected.getMonthOfYear(), selected, behavior);
        }
    }

    private void show() {
        LocalDate first = selected.withDayOfMonth(1);
        int offset = first.getDayOfWeek() % 7;
        int days = first.dayOfMonth().getMaximumValue();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset;
            LocalDate date = day >= 0 && day < days ? first.plusDays(day) : null;
            boolean isSelected = selected.equals(date);
            cell.setTag(date);
            cell.setText(date == null ? "" : String.valueOf(day + 1));
            cell.setSelected(isSelected);
            cell.setEnabled(date != null && inInterval(date));
            cell.setTextColor(isSelected ? Color.WHITE : cell.isEnabled() ? 0xFF333333 : 0xFFBBBBBB);
            if (isSelected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0xFF2F7BF5);
                cell.setBackground(circle);
            } else {
                cell.setBackground(null);
            }
        }
        if (calendarBackground != null) setBackground(calendarBackground.getBackgroundDrawable(first, 0, 0));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (calendarPainter == null) return;
        for (TextView cell : cells) {
            if (cell.getTag() == null) continue;
            View row = (View) cell.getParent();
            rect.set(row.getLeft() + cell.getLeft(), row.getTop() + cell.getTop(),
                    row.getLeft() + cell.getRight(), row.getTop() + cell.getBottom());
            calendarPainter.onDrawDay(canvas, rect, (LocalDate) cell.getTag(), cell.isSelected());
        }
    }

    public void toLastPager() {
        LocalDate date = selected.minusMonths(1);
        if (start == null || !date.dayOfMonth().withMaximumValue().isBefore(start)) select(date, DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        LocalDate date = selected.plusMonths(1);
        if (end == null || !date.withDayOfMonth(1).isAfter(end)) select(date, DateChangeBehavior.PAGE);
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        listener = onCalendarChangedListener;
        post(new Runnable() {
            @Override
            public void run() {
                select(selected, DateChangeBehavior.INITIALIZE);
            }
        });
    }

    public void setCalendarBackground(CalendarBackground calendarBackground) {
        this.calendarBackground = calendarBackground;
        show();
    }

    /** Dates as yyyy-MM-dd. */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        start = LocalDate.parse(startFormatDate);
        end = LocalDate.parse(endFormatDate);
        selected = clamp(selected);
        show();
    }

    /**
     * Gives null until a painter is set, whereas NCalendar returns its built-in painter by
     * default.
     */
    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }
}
