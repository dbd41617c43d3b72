// Stand-in for RxTool's RxActivityTool (not served): starts activities and finishes those on the
// stack RxTool.init keeps (oldest first).
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RxActivityTool {
    static final List<Activity> activities = new ArrayList<>();

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null);
    }

    public static void skipActivity(Context context, Class<?> goal, Bundle bundle) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void skipActivityAndFinish(Context context, Class<?> goal) {
        skipActivity(context, goal);
        ((Activity) context).finish();
    }

    public static void skipActivityAndFinishAll(Context context, Class<?> goal) {
        skipActivityAndFinishAll(context, goal, null);
    }

    public static void skipActivityAndFinishAll(Context context, Class<?> goal, Bundle bundle) {
        skipActivity(context, goal, bundle);
        finishAllActivity();
    }

    public static void skipActivityForResult(Activity context, Class<?> goal, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) activity.finish();
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Leaves the app: every screen finished.
     */
    public static void AppExit(Context context) {
        // This stub ignores the context and only finishes the tracked activities, unlike RxTool,
        // whose AppExit also ends the process after finishing them.
        finishAllActivity();
    }
}
