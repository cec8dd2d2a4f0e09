/*
 * Carries a single int, check, which is zero until set.
 */
package com.dallelin.serlinkclient.event;

public class EventLoginRefresh {

    private int check;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
