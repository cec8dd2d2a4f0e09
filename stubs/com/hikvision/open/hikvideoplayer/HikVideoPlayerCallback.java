// Stand-in for the Hikvision open-platform video player SDK (com.hikvision.open.hikvideoplayer), not served by any registry.
package com.hikvision.open.hikvideoplayer;

public interface HikVideoPlayerCallback {
    enum Status {SUCCESS, FAILED, EXCEPTION, FINISH}

    void onPlayerStatus(Status status, int errorCode);
}
