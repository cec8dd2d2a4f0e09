/*
 * Builds style objects for PictureSelector's picker and crop screens from one lazily created
 * shared instance. The picker uses white status, title and navigation bars with dark #333333 title
 * and cancel text. Complete and preview labels are blue when enabled and grey when not.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.graphics.Color;

import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * PictureSelector styles: a white title bar with dark text (goes with the PictureSinaStyle theme).
 */
public class PictureUtil {

    private PictureUtil() {
    }

    private static class Helper {
        private static final PictureUtil INSTANCE = new PictureUtil();
    }

    public static PictureUtil getIntance() {
        return Helper.INSTANCE;
    }

    public PictureParameterStyle getSinaStyle(Context context) {
        PictureParameterStyle style = new PictureParameterStyle();
        // Dark status-bar icons are turned on because the status bar is white, where light icons
        // would be hard to see.
        style.isChangeStatusBarFontColor = true;
        style.pictureStatusBarColor = Color.WHITE;
        style.pictureTitleBarBackgroundColor = Color.WHITE;
        style.pictureContainerBackgroundColor = Color.WHITE;
        style.pictureTitleTextColor = Color.parseColor("#333333");
        style.pictureCancelTextColor = Color.parseColor("#333333");
        style.pictureBottomBgColor = Color.parseColor("#FAFAFA");
        style.pictureCompleteTextColor = Color.parseColor("#5F88F6");
        style.pictureUnCompleteTextColor = Color.parseColor("#9B9B9B");
        style.picturePreviewTextColor = Color.parseColor("#5F88F6");
        style.pictureUnPreviewTextColor = Color.parseColor("#9B9B9B");
        style.pictureNavBarColor = Color.WHITE;
        return style;
    }

    public PictureCropParameterStyle cropParameterStyle(Context context) {
        // The crop screen gets white bars and dark #333333 text, matching the picker style.
        return new PictureCropParameterStyle(Color.WHITE, Color.WHITE, Color.parseColor("#333333"), true);
    }
}
