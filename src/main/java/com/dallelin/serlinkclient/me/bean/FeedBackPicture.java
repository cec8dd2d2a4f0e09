/*
 * One tile of the picture grid: FeedBackPictureAdapter shows a picture with a close button when
 * isDefault is true, and the add tile otherwise.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 图片网格的一项：isDefault 为 true 时是已选图片（path 为本地路径），否则是"添加"项
 */
public class FeedBackPicture {

    /**
     * Defaults to false, so a new instance is an add tile until setDefault(true).
     */
    private boolean isDefault;
    private String path;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
