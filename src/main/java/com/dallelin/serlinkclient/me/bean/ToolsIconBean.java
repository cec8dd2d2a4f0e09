/*
 * Describes one tool icon of the personal center: a code, a label, an icon image address, the
 * address opened on tap, and two int flags for showing the icon and for requiring login.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 个人中心小工具图标 (business/icon/queryAllIcon)
 */
public class ToolsIconBean {

    private String code;
    private String lable;
    private String iconUrl;
    private String jumpUrl;
    /**
     * Both flags are primitive ints, so they read 0 until set. Their values are compared by the
     * screens that read them and are not interpreted here.
     */
    private int needShow;
    private int needLogin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getNeedShow() {
        return needShow;
    }

    public void setNeedShow(int needShow) {
        this.needShow = needShow;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }
}
