/*
 * Parses and formats with a new China-locale SimpleDateFormat on each call, so no formatter is
 * shared between threads. Each stepping method parses the input with the caller's pattern, moves a
 * Calendar and formats back with the same pattern. Input that is null or does not parse comes back
 * unchanged. The week helpers start from today, not from an input.
 */
package com.pelterio.ksgj.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings: reformatting and stepping by days, months and weeks (weeks run Monday to Sunday).
 */
public class MyTimeUtil {

    /** time read with fromPattern, written with toPattern; a time that does not parse is returned as it is. */
    public static String changeTimeStr(String time, String fromPattern, String toPattern) {
        Date date = parse(time, fromPattern);
        return date == null ? time : format(date, toPattern);
    }

    /** The day days after date (before it when negative), e.g. ("2024.03.01", -1, "yyyy.MM.dd") gives "2024.02.29". */
    public static String getDateYesterdayOrTomorrow(String date, int days, String pattern) {
        Date d = parse(date, pattern);
        if (d == null) return date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Calendar.add carries over months and years: the last day of December plus 1 gives the
        // first of January of the next year, and 0 only reformats.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), pattern);
    }

    /** The first day of the month months after date's month, e.g. ("2024年01月", 1, "yyyy年MM月") gives "2024年02月". */
    public static String getDateMonthStart(String date, int months, String pattern) {
        Date d = parse(date, pattern);
        if (d == null) return date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Setting day 1 first makes the result a month start whatever the input day: the 31st of
        // January plus one month gives the 1st of February, not a late February day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), pattern);
    }

    /** Monday of the current week. */
    public static String getFirstDayOfWeekNew(String pattern) {
        return format(monday().getTime(), pattern);
    }

    /** Sunday of the current week. */
    public static String getLastDayOfWeekNew(String pattern) {
        Calendar calendar = monday();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return format(calendar.getTime(), pattern);
    }

    private static Calendar monday() {
        // The offset comes from DAY_OF_WEEK alone, so the locale's first day of the week has no
        // effect. Wednesday is 4, and (4 + 5) % 7 = 2 days back.
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK: Sunday 1 ... Saturday 7, so Monday is (day + 5) % 7 days back
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar;
    }

    private static Date parse(String time, String pattern) {
        if (time == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
