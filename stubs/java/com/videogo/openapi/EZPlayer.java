// Stand-in for the EZVIZ Open SDK's EZPlayer (not served; the cameras are an outside service): startRealPlay
// sends the handler message 103 (play failed) with an ErrorInfo, as with no reachable video service;
// nothing is ever captured or recorded.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

public class EZPlayer {
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The holder is ignored here, while the SDK draws the live video onto it.
     */
    public void setSurfaceHold(SurfaceHolder holder) {
    }

    public boolean startRealPlay() {
        if (handler != null) {
            ErrorInfo error = new ErrorInfo();
            error.errorCode = -1;
            error.description = "视频服务不可用";
            handler.obtainMessage(103, error).sendToTarget();
        }
        return true;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public Bitmap capturePicture() {
        return null;
    }

    public boolean startLocalRecordWithFile(String path) {
        return false;
    }

    public boolean stopLocalRecord() {
        return false;
    }

    public boolean openSound() {
        return false;
    }

    public boolean closeSound() {
        return false;
    }

    public void release() {
        handler = null;
    }
}
