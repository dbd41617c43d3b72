/*
 * Keeps one self-posting Runnable on a main-looper Handler: startTimerPeriod queues it, each tick
 * queues the next, and stopTimer removes it.
 */
package com.pelterio.ksgj.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Repeats a task every period ms on the main thread until stopped.
 */
public class MyTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTaskRun onTaskRun;
    private long period;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted before the task runs, so a stopTimer call made inside the
            // task still removes it.
            handler.postDelayed(this, period);
            if (onTaskRun != null) onTaskRun.onTaskRun();
        }
    };

    /** name only labels the timer: the ticks run on the main looper. */
    public MyTimer(String name) {
    }

    public void setOnTaskRun(OnTaskRun onTaskRun) {
        this.onTaskRun = onTaskRun;
    }

    /** First run one period from now. */
    public void startTimerPeriod(long period) {
        this.period = period;
        // Removing any pending tick first keeps a second start from running two chains. The stored
        // period is read on every tick.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, period);
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
    }

    public interface OnTaskRun {
        void onTaskRun();
    }
}
