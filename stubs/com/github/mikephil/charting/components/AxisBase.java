// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry: axis settings (stored only).
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true, mDrawGridLines = true;
    protected float mAxisMinimum, mAxisMaximum, mGranularity = 1f;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /**
     * Returns 0 until setAxisMinimum is called, whereas the library derives the minimum from the
     * data.
     */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
