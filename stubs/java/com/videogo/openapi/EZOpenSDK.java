// Stand-in for the EZVIZ Open SDK's EZOpenSDK (not served; the cameras are an outside service): it makes
// players that answer like a phone that cannot reach the video service (see EZPlayer); initLib answers
// false and setVideoLevel throws BaseException.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;

public class EZOpenSDK {
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    public static boolean initLib(Application application, String appKey) {
        return false;
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
    }

    /**
     * Serial and camera are ignored here; the SDK's player plays that device's camera.
     */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer();
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        throw new BaseException("视频服务不可用");
    }
}
