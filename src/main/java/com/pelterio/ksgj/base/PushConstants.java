/*
 * Compile-time string constants for push setup: an app key, message secret and channel name for
 * one service, then a key/secret or id/key pair for each of three further channels.
 */
package com.pelterio.ksgj.base;

/**
 * Each static final String set from a literal is copied into the classes that read it at compile
 * time, so changing a value means recompiling those classes too.
 */
public class PushConstants {
    /**
     * 友盟推送
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng";
    /**
     * OPPO推送
     */
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * 小米推送
     */
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    /**
     * 魅族推送
     */
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";
}
