package com.dallelin.serlinkclient.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * Video screen helpers: the activity a view lives in, and files for snapshots and recordings.
 */
public class MyUtils {

    public static Activity getActivity(View view) {
        return IntentUtils.getIntance().getActivity(view.getContext());
    }

    /** A new .jpg file path for a video snapshot. */
    public static String getCaptureImagePath(Context context) {
        return newFile(context, Environment.DIRECTORY_PICTURES, ".jpg");
    }

    /** A new .mp4 file path for a video recording. */
    public static String getLocalRecordPath(Context context) {
        return newFile(context, Environment.DIRECTORY_MOVIES, ".mp4");
    }

    private static String newFile(Context context, String type, String suffix) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + suffix).getAbsolutePath();
    }
}
