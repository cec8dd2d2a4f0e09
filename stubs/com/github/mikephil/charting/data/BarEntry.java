// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry: a bar, possibly stacked (y is the sum of the stack).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
