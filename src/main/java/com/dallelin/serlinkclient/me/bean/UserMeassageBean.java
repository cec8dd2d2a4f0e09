/*
 * Holds one push message category: its type key, its display name and its int status switch.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 一类推送消息的开关 (business/userCenter/getPushMessageStatus)，status 1 为开启
 */
public class UserMeassageBean {

    private String type;
    private String name;
    /**
     * A primitive int that reads 0 until set, so a missing status counts as not enabled.
     */
    private int status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
