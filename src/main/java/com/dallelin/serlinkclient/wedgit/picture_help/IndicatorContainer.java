/*
 * A FrameLayout that builds its own SimpleCircleIndicator, centres it at wrap-content size, and
 * forwards each ViewpagerIndicator callback unchanged to it. A pager can therefore talk to the
 * container while the dots stay inside it.
 */
package com.dallelin.serlinkclient.wedgit.picture_help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dallelin.serlinkclient.wedgit.idata.SimpleCircleIndicator;

/**
 * Holds the photo browser's page indicator and passes the pager's callbacks on to it.
 */
public class IndicatorContainer extends FrameLayout implements ViewpagerIndicator {
    private SimpleCircleIndicator indicator;

    public IndicatorContainer(Context context) {
        this(context, null);
    }

    public IndicatorContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so the indicator exists before any callback can
        // reach the container.
        indicator = new SimpleCircleIndicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        indicator.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public void onDataSizeChange(int size) {
        indicator.onDataSizeChange(size);
    }
}
