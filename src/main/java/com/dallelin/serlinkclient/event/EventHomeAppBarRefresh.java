/*
 * Holds one boolean flag, false until setMap is called.
 */
package com.dallelin.serlinkclient.event;

public class EventHomeAppBarRefresh {

    private boolean isMap;

    public boolean isMap() {
        return isMap;
    }

    public void setMap(boolean map) {
        isMap = map;
    }
}
