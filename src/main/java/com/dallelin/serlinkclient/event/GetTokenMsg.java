/*
 * Carries one local picture path for an upload, null until the sender sets it.
 */
package com.dallelin.serlinkclient.event;

/**
 * 上传图片：本地图片路径
 */
public class GetTokenMsg {

    private String pathString;

    public String getPathString() {
        return pathString;
    }

    public void setPathString(String pathString) {
        this.pathString = pathString;
    }
}
