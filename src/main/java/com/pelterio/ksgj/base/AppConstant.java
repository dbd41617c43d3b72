/*
 * Process-wide mutable fields plus fixed date patterns; the fields return to these defaults
 * whenever the process restarts.
 */
package com.pelterio.ksgj.base;

import com.pelterio.ksgj.bean.MonitorTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the whole app while it runs, and the date patterns of its time pickers.
 */
public class AppConstant {
    /**
     * Cleared together with the stored "token" preference when BaseMvpActivity signs out.
     */
    public static String Token = "";
    public static String VideoToken = "";
    public static String APP_KEY = "";
    public static boolean initMonitor = false;
    /**
     * One-tap sign-in is offered until a sign-in of another kind clears it.
     */
    public static boolean canOneLogin = true;
    /**
     * The list is created once and never replaced here, so entries added anywhere stay until
     * someone removes them.
     */
    public static List<MonitorTypeBean.ListBean.MonitorListBean> Monitor = new ArrayList<>();

    public static final String customTimeFormat = "yyyy.MM.dd HH:mm";
    public static final String timeFormatDay = "yyyy.MM.dd";
    /**
     * Week labels show the characters after the year: "01月15日 ~ 01月21日".
     */
    public static final String timeFormatWeek = "yyyy年MM月dd日";
    public static final String timeFormatMonth = "yyyy年MM月";
    /**
     * HH is the 24-hour field, so afternoon hours format as 13 to 23.
     */
    public static final String standardTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String standardTimeSimpleFormat = "yyyy-MM-dd";
}
