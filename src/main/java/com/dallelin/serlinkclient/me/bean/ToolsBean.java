/*
 * Holds the page addresses of the three tools named in the class comment. It is Serializable, with
 * String fields only, so it can be put into an Intent or Bundle extra.
 */
package com.dallelin.serlinkclient.me.bean;

import java.io.Serializable;

/**
 * 小工具页面地址：光伏通、电费计算、热力托管
 */
public class ToolsBean implements Serializable {

    /**
     * Each address is null until set; check it before loading a page.
     */
    private String gft;
    private String calculation;
    private String grss;

    public String getGft() {
        return gft;
    }

    public void setGft(String gft) {
        this.gft = gft;
    }

    public String getCalculation() {
        return calculation;
    }

    public void setCalculation(String calculation) {
        this.calculation = calculation;
    }

    public String getGrss() {
        return grss;
    }

    public void setGrss(String grss) {
        this.grss = grss;
    }
}
