// Stand-in for NCalendar's CalendarPainter (not served). The calendar itself draws each day's number and
// the selection; a painter draws extra marks over a day cell (e.g. a status dot) and calls
// calendar.invalidate() when its marks change.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    void onDrawDay(Canvas canvas, RectF rect, LocalDate localDate, boolean selected);
}
