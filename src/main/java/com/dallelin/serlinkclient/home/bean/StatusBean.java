/*
 * Wraps one DataBean that holds a color as a hex string, an isBlack flag, an int type, a url and a
 * title. Both levels are Serializable.
 */
package com.dallelin.serlinkclient.home.bean;

import java.io.Serializable;

/**
 * H5 传给原生的导航/状态栏参数
 */
public class StatusBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as text. If it is turned into a color with Color.parseColor, a malformed value
         * throws IllegalArgumentException.
         */
        private String colorHexString;
        /**
         * The field is named isBlack, but its accessors are isBlack() and setBlack(boolean). Tools
         * that map bean properties therefore see a property called black, while tools that map
         * fields see isBlack.
         */
        private boolean isBlack;
        private int type;
        private String url;
        private String title;

        public String getColorHexString() {
            return colorHexString;
        }

        public void setColorHexString(String colorHexString) {
            this.colorHexString = colorHexString;
        }

        public boolean isBlack() {
            return isBlack;
        }

        public void setBlack(boolean black) {
            isBlack = black;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
