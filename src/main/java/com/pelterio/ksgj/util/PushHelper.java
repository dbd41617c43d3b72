/*
 * The push set-up entry point: init accepts a context, but its body is empty, so calling it
 * changes nothing.
 */
package com.pelterio.ksgj.util;

import android.content.Context;

/**
 * Push set-up, called once the user has agreed to the privacy terms. The push service (Umeng, keys
 * in base.PushConstants) is not part of this build, so no device registers and no "devicetoken" is
 * saved: the login presenters then skip sending one.
 */
public class PushHelper {

    public static void init(Context context) {
    }
}
