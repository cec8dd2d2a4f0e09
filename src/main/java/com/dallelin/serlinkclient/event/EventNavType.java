/*
 * Holds one boolean, false by default, read with isMainShow and set with setMainShow.
 */
package com.dallelin.serlinkclient.event;

public class EventNavType {

    private boolean isMainShow;

    public boolean isMainShow() {
        return isMainShow;
    }

    public void setMainShow(boolean mainShow) {
        isMainShow = mainShow;
    }
}
