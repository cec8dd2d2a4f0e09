/*
 * Carries one cooperation-application status string in field s.
 */
package com.dallelin.serlinkclient.event;

/**
 * 合作申请状态
 */
public class EventShowCooperate {

    private String s;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
