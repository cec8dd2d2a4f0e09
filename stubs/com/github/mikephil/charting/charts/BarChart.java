// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/**
 * Has no three-argument constructor taking a style attribute, unlike the library's BarChart.
 */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawBarShadow, mDrawValueAboveBar = true, mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }
}
