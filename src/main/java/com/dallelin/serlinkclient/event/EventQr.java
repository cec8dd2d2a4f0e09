/*
 * Holds a QR scan result as a string array, stored and returned as given.
 */
package com.dallelin.serlinkclient.event;

/**
 * 扫描二维码结果
 */
public class EventQr {

    private String[] strings;

    public String[] getStrings() {
        return strings;
    }

    public void setStrings(String[] strings) {
        this.strings = strings;
    }
}
