/*
 * Converts dp to pixels using the display density, and reads the screen width and height in pixels
 * from the context's display metrics.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;

/**
 * dp/px conversion and screen size.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen height in px (same as getScreenHeightPx). */
    public static int getScreenHeight(Context context) {
        return getScreenHeightPx(context);
    }
}
