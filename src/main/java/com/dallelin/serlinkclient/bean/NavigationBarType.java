package com.dallelin.serlinkclient.bean;

/**
 * Navigation-bar request from a web page (tellMobileNavType): {"type": ..., "title": ..., "isLeft": ...}.
 */
public class NavigationBarType {
    private String type;
    private String title;
    private String isLeft;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIsLeft() {
        return isLeft;
    }
}
