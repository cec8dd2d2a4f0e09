/*
 * Describes one camera of a station: its name and stream address, plus a local flag that marks
 * which camera the list currently shows as chosen.
 */
package com.dallelin.serlinkclient.bean.home;

import java.io.Serializable;

/**
 * 电站监控摄像头 (business/consumer/cameras/queryVideoURLList)
 */
public class VideoListBean implements Serializable {
    private String cameraName;
    /**
     * The address a player opens to show this camera's stream.
     */
    private String rtspURL;
    //本地选中状态
    private boolean check;

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getRtspURL() {
        return rtspURL;
    }

    public void setRtspURL(String rtspURL) {
        this.rtspURL = rtspURL;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
