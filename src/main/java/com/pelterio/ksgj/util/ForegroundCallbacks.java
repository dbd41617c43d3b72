/*
 * Counts started activities to tell when the whole app enters or leaves the foreground. init
 * registers one process-wide instance the first time and returns that same instance on every later
 * call. Listeners sit in a copy-on-write list, so one can be added while callbacks run, and a
 * listener added twice is called twice.
 */
package com.pelterio.ksgj.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first screen starts) and goes to the
 * background (its last started screen stops).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static ForegroundCallbacks instance;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public static ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 fires. Moving from screen A to screen B starts B before A
        // stops, so the count goes 1, 2, 1 and neither callback fires.
        if (started++ == 0) {
            for (Listener listener : listeners) listener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (Listener listener : listeners) listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onForeground();

        void onBackground();
    }
}
