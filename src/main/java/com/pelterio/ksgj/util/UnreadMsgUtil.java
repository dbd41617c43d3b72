/*
 * Sets a badge text view from a count: negatives are hidden like 0, 99 shows "99", and 100 shows
 * "99+".
 */
package com.pelterio.ksgj.util;

import android.view.View;
import android.widget.TextView;

/**
 * The unread badge: hidden at 0, the count up to 99, then "99+".
 */
public class UnreadMsgUtil {

    public static void show(TextView badge, int count) {
        if (count <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setVisibility(View.VISIBLE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
