// Stand-in for the Hikvision open-platform video player SDK (com.hikvision.open.hikvideoplayer), not served by any registry: there is no camera server or decoder here,
// so play fails with an error code and every other call answers false.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public class HikVideoPlayerFactory {
    /** Error code reported when play is asked for: no player is available. */
    public static final int ERROR_NO_PLAYER = 0x017C0001;

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikVideoPlayer() {
            private int lastError;

            @Override
            public void setSurfaceTexture(SurfaceTexture texture) {
            }

            @Override
            public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
                lastError = ERROR_NO_PLAYER;
                return false;
            }

            @Override
            public boolean stopPlay() {
                return false;
            }

            @Override
            public int getLastError() {
                return lastError;
            }

            @Override
            public boolean capturePicture(String path) {
                return false;
            }

            @Override
            public boolean startRecord(String path) {
                return false;
            }

            @Override
            public boolean stopRecord() {
                return false;
            }

            @Override
            public boolean enableSound(boolean enable) {
                return false;
            }

            @Override
            public boolean openDigitalZoom(CustomRect original, CustomRect current) {
                return false;
            }

            @Override
            public boolean closeDigitalZoom() {
                return false;
            }
        };
    }
}
