/*
 * Declares four methods, each taking an android.os.Message, one for each activity launch, resume,
 * pause and stop step.
 */
package com.pelterio.ksgj.dealException.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message message);

    void finishResumeActivity(Message message);

    void finishPauseActivity(Message message);

    void finishStopActivity(Message message);
}
