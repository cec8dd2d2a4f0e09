/*
 * Holds a station's name, its address and its coordinates, as passed from a web page for map
 * navigation.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 网页传来的电站位置（地图导航）
 */
public class LocationBean {

    private String stationName;
    private String stationAddress;
    /**
     * Latitude and longitude stay strings. Whoever starts navigation must parse them and handle
     * null or non-numeric text first.
     */
    private String lat;
    private String lng;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
