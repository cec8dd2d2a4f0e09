/*
 * Holds one int, visibleItemCount, zero by default; the setter takes any value, negatives
 * included, without checking.
 */
package com.dallelin.serlinkclient.event;

public class EventScreen {


    private int visibleItemCount;

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }
}
