/*
 * Wraps the single ext value of a tracking event, the station search keyword. The field name is
 * kept in snake case, so it maps to a key of that exact name when mapped by field name.
 */
package com.dallelin.serlinkclient.bean.home;

/**
 * 打点统计的 ext 内容
 */
public class ExtBean {
    private String c_station_search_keyword;

    public String getC_station_search_keyword() {
        return c_station_search_keyword;
    }

    public void setC_station_search_keyword(String c_station_search_keyword) {
        this.c_station_search_keyword = c_station_search_keyword;
    }
}
