// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry: one (x, y) point.
package com.github.mikephil.charting.data;

public class Entry {
    private float x, y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
