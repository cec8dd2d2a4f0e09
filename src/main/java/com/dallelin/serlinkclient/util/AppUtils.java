package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device helpers.
 */
public class AppUtils {

    /** A stable id of this device (Settings.Secure.ANDROID_ID), used to tag analytics before login. */
    public static String getPhoneSign(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
