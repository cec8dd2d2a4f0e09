package com.dallelin.serlinkclient.util.qr.tool;

import android.content.Context;

/**
 * Bar sizes.
 */
public class RxBarTool {

    /** Status bar height in px (0 if the system does not define it). */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
