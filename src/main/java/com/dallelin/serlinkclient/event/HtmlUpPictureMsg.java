/*
 * Holds one picture address string; a reader should check it for empty before using it.
 */
package com.dallelin.serlinkclient.event;

/**
 * 上传图片结果：图片地址（失败为空）
 */
public class HtmlUpPictureMsg {

    private String pathString;

    public String getPathString() {
        return pathString;
    }

    public void setPathString(String pathString) {
        this.pathString = pathString;
    }
}
