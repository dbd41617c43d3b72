/*
 * These tests check how MyTimeUtil turns the picker's display formats from AppConstant into server
 * dates. Day dates look like "2024.03.05", week dates like "2024年03月04日" and month dates like
 * "2024年02月". The tests also cover stepping those dates with the arrows, and the current
 * Monday-to-Sunday week.
 */
package com.pelterio.ksgj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelterio.ksgj.base.AppConstant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

/** The dates the report screens step through and send to the server ("yyyy-MM-dd" plus a time of day). */
public class MyTimeUtilTest {

    @Test
    public void pickedDayWeekAndMonthBecomeServerDates() {
        assertEquals("2024-03-05", MyTimeUtil.changeTimeStr("2024.03.05", AppConstant.timeFormatDay, "yyyy-MM-dd"));
        assertEquals("2024-03-04", MyTimeUtil.changeTimeStr("2024年03月04日", AppConstant.timeFormatWeek, "yyyy-MM-dd"));
        // A month turns into its first day.
        assertEquals("2024-02-01", MyTimeUtil.changeTimeStr("2024年02月", AppConstant.timeFormatMonth, "yyyy-MM-dd"));
        // the month's end is built unpadded, e.g. "2024.2.29", and kept in the week format
        String monthEnd = MyTimeUtil.changeTimeStr("2024.2.29", "yyyy.MM.dd", AppConstant.timeFormatWeek);
        // 2024 is a leap year, so February 29 survives the round trip through the week format.
        assertEquals("2024-02-29", MyTimeUtil.changeTimeStr(monthEnd, AppConstant.timeFormatWeek, "yyyy-MM-dd"));
        assertEquals("2024-03-05 08:30", MyTimeUtil.changeTimeStr("2024.03.05 08:30", AppConstant.customTimeFormat, "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void arrowsStepByDayWeekAndMonth() {
        // Going back one day from March 1 crosses into February and lands on the leap day.
        assertEquals("2024.02.29", MyTimeUtil.getDateYesterdayOrTomorrow("2024.03.01", -1, AppConstant.timeFormatDay));
        // A week step adds 7 days, so Monday 26 February becomes Monday 4 March across the month
        // end.
        assertEquals("2024年03月04日", MyTimeUtil.getDateYesterdayOrTomorrow("2024年02月26日", 7, AppConstant.timeFormatWeek));
        // Stepping a month past December rolls the year over.
        assertEquals("2025年01月", MyTimeUtil.getDateMonthStart("2024年12月", 1, AppConstant.timeFormatMonth));
        assertEquals("2024年02月", MyTimeUtil.getDateMonthStart("2024年03月", -1, AppConstant.timeFormatMonth));
    }

    @Test
    public void thisWeekRunsMondayToSundayAroundToday() throws Exception {
        // The week format contains Chinese date characters, and it is parsed with the same locale
        // on both ends.
        SimpleDateFormat format = new SimpleDateFormat(AppConstant.timeFormatWeek, Locale.CHINA);
        Calendar first = Calendar.getInstance();
        first.setTime(format.parse(MyTimeUtil.getFirstDayOfWeekNew(AppConstant.timeFormatWeek)));
        Calendar last = Calendar.getInstance();
        last.setTime(format.parse(MyTimeUtil.getLastDayOfWeekNew(AppConstant.timeFormatWeek)));
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, last.get(Calendar.DAY_OF_WEEK));
        long now = System.currentTimeMillis();
        // The span is rounded rather than truncated, so a daylight-saving hour still gives 6 days
        // from Monday to Sunday.
        assertEquals(6, Math.round((last.getTimeInMillis() - first.getTimeInMillis()) / 86_400_000.0));
        // Today must fall between Monday's start and the end of Sunday, which is one day past
        // last's parsed start.
        assertTrue(first.getTimeInMillis() <= now && now < last.getTimeInMillis() + 86_400_000L);
    }
}
