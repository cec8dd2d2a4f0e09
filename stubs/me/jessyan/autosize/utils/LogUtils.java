// Stand-in for AndroidAutoSize <=1.1.2 (me.jessyan.autosize), not served by any registry: logs to android.util.Log.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
