// Stand-in for RxTool's RxTimeTool (not served): date parsing and formatting; default pattern
// "yyyy-MM-dd HH:mm:ss"; a text that does not parse gives -1 milliseconds.
package com.vondear.rxtool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RxTimeTool {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getCurTimeString() {
        return milliseconds2String(getCurTimeMills(), new SimpleDateFormat(DEFAULT_PATTERN));
    }

    public static Date getCurTimeDate() {
        return new Date();
    }

    public static String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static Date string2Date(String time) {
        return string2Date(DEFAULT_PATTERN, time);
    }

    public static Date string2Date(String pattern, String time) {
        return new Date(string2Milliseconds(time, new SimpleDateFormat(pattern)));
    }

    public static long date2Milliseconds(Date date) {
        return date.getTime();
    }
}
