/*
 * Holds a single String, protxt, returned unchanged and null until set.
 */
package com.dallelin.serlinkclient.event;

/**
 * 跳转关于我们下载升级包
 **/
public class EventToAboutUpApk {

    private String protxt;

    public String getProtxt() {
        return protxt;
    }

    public void setProtxt(String protxt) {
        this.protxt = protxt;
    }
}
