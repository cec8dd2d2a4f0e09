/*
 * Carries the reply that gives a station's wiring diagram address: a code, a message and a
 * DataBean whose only field is stationPath.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 泛能电站接线图地址
 */
public class FanNenWiringBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. A null data object or path must be checked before the address is opened.
         */
        private String stationPath;

        public String getStationPath() {
            return stationPath;
        }

        public void setStationPath(String stationPath) {
            this.stationPath = stationPath;
        }
    }
}
