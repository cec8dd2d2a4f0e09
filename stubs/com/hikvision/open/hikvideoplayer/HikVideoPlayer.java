// Stand-in for the Hikvision open-platform video player SDK (com.hikvision.open.hikvideoplayer), not served by any registry.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public interface HikVideoPlayer {
    void setSurfaceTexture(SurfaceTexture texture);

    boolean startRealPlay(String url, HikVideoPlayerCallback callback);

    boolean stopPlay();

    int getLastError();

    boolean capturePicture(String path);

    boolean startRecord(String path);

    boolean stopRecord();

    boolean enableSound(boolean enable);

    boolean openDigitalZoom(CustomRect original, CustomRect current);

    boolean closeDigitalZoom();
}
