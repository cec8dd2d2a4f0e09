/*
 * Wraps one boolean, con, which reads false until setCon is called.
 */
package com.dallelin.serlinkclient.event;

public class EventNoCon {

    private boolean con;

    public boolean isCon() {
        return con;
    }

    public void setCon(boolean con) {
        this.con = con;
    }
}
