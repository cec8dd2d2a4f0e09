package com.dallelin.serlinkclient.util;

import android.text.TextUtils;

/**
 * Display values for possibly missing data.
 */
public class HandleEmptyUtils {

    /** "--" for a missing value (null or empty), else the value. */
    public static String emptyAndNull(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /** "" for null, else the value. */
    public static String returnEmpty(String value) {
        return value == null ? "" : value;
    }
}
