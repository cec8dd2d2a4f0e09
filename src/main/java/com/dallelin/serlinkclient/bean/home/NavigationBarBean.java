/*
 * Carries one station chosen in a web page: its id, name, subtype, pin flag, video flag and
 * status. Being Serializable, the whole object can be put into an Intent or Bundle and read back
 * on another screen.
 */
package com.dallelin.serlinkclient.bean.home;

import java.io.Serializable;

/**
 * H5 传来的电站类型与电站id (tellMobileGetStationId)
 */
public class NavigationBarBean implements Serializable {
    private String id;
    private String name;
    private String subtype;
    /**
     * setTop and status are ints while hasVideo is a String, so hasVideo must be compared as text,
     * not treated as a boolean.
     */
    private int setTop;
    private String hasVideo;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public int getSetTop() {
        return setTop;
    }

    public void setSetTop(int setTop) {
        this.setTop = setTop;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
