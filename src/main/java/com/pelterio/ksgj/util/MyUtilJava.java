/*
 * Static helpers shared by the screens. The checks match whole strings against regular
 * expressions, and the SSO helper splices a token into an address. The view helpers read screen
 * positions and drive a countdown or an animator on a text view. The file helpers build paths
 * under the app's external files folder, creating each folder and returning its path with a
 * trailing separator.
 */
package com.pelterio.ksgj.util;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.pelterio.ksgj.base.MyApplication;
import com.vondear.rxtool.RxActivityTool;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Small helpers of the screens: input checks, the code countdown, popup placement, number
 * animation, and where the monitor screens keep captures and recordings.
 */
public class MyUtilJava {

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobile(String mobile) {
        // matches needs the whole string: "13800138000" passes, while a "+86" prefix or a twelfth
        // digit fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isNumber(String str) {
        // Digits only, at least one: an empty string, a sign or a decimal point fails.
        return str != null && str.matches("\\d+");
    }

    /**
     * The OA address with the SSO token as its first query parameter, put after the first "html":
     * "a.html?x=1" gives "a.html?ssoToken=T&x=1" and "a.html#p" gives "a.html?ssoToken=T#p". An
     * address without "html" gets the token appended as a query parameter.
     */
    public static String ssoUrl(String authurl, String token) {
        // "html?" is tested first so an existing query keeps its parameters, joined after the
        // token with "&".
        int at = authurl.indexOf("html?");
        if (at >= 0) {
            return authurl.substring(0, at) + "html?ssoToken=" + token + "&" + authurl.substring(at + "html?".length());
        }
        at = authurl.indexOf("html");
        if (at >= 0) {
            // The address has no "html?" here, so whatever follows "html", such as a fragment,
            // stays after the token.
            return authurl.substring(0, at) + "html?ssoToken=" + token + authurl.substring(at + "html".length());
        }
        // With no "html" the token goes last: "a.jsp?x=1" gives "a.jsp?x=1&ssoToken=T".
        return authurl + (authurl.contains("?") ? "&" : "?") + "ssoToken=" + token;
    }

    /** Shows the seconds left ("59s") on tv every interval, then finishText. */
    public static void countDown(final TextView tv, long millisInFuture, long interval, final String finishText) {
        new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the partial second: 59999 ms left shows "59s".
                tv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv.setText(finishText);
            }
        }.start();
    }

    /** Closes every open screen of that class. */
    public static void finishActivity(Class<?> cls) {
        RxActivityTool.finishActivity(cls);
    }

    /**
     * Screen position for a popup of contentView next to anchor: below it, or above it when the
     * space below is too small; x puts the popup against the right edge.
     */
    public static int[] calculatePopWindowPos(View anchor, View contentView) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
        // UNSPECIFIED lets the content take its natural size, which the position needs before the
        // popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        // On a 1920 px screen, an anchor at y 1700 that is 100 px high leaves 120 px below. A 300
        // px popup then opens above at y 1400, while a 100 px one opens below at 1800.
        boolean above = metrics.heightPixels - anchorLoc[1] - anchor.getHeight() < height;
        return new int[]{metrics.widthPixels - contentView.getMeasuredWidth(),
                above ? anchorLoc[1] - height : anchorLoc[1] + anchor.getHeight()};
    }

    public static int[] getViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** Counts the number on tv up from 0 to value. */
    public static void setTvAnimation(final TextView tv, float value) {
        // "0.##" keeps at most two decimals and drops trailing zeros: 3.456 shows "3.46", 7.0
        // shows "7".
        final DecimalFormat format = new DecimalFormat("0.##");
        ValueAnimator animator = ValueAnimator.ofFloat(0, value);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(format.format(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /** The folder of one camera's captures and recordings (key: device serial + channel). */
    public static String getBasePath(String key) {
        return dir("monitor/" + key);
    }

    public static String getCapturePicPath(String key) {
        // The current time in milliseconds names each file, so one camera's captures do not
        // overwrite each other.
        return getBasePath(key) + System.currentTimeMillis() + ".png";
    }

    public static String getRecordVideoPath(String key) {
        return getBasePath(key) + System.currentTimeMillis() + ".mp4";
    }

    /** One cover picture per camera, kept apart from its captures. */
    public static String getCoverPicPath(String key) {
        // The file is named by the key alone, so a new cover replaces the camera's previous one.
        return dir("monitor_cover") + key + ".png";
    }

    public static Bitmap getVideoThumb(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    private static String dir(String name) {
        File dir = new File(MyApplication.getInstance().getExternalFilesDir(null), name);
        // mkdirs creates any missing parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
