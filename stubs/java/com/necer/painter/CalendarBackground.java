// Stand-in for NCalendar's CalendarBackground (not served): the background of the shown month page.
package com.necer.painter;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public interface CalendarBackground {
    /** localDate: first day of the shown month; position: months from the selected one's page (0 here). */
    Drawable getBackgroundDrawable(LocalDate localDate, int position, int selectPosition);
}
