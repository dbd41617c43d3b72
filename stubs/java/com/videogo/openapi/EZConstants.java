// Stand-in for the EZVIZ Open SDK's EZConstants (not served): the video quality levels.
package com.videogo.openapi;

public class EZConstants {
    public enum EZVideoLevel {
        LOW(0), MIDDLE(1), HIGH(2);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }
}
