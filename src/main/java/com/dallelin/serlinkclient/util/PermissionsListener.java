/*
 * Callback taking an activity, a boolean flag and the permission names to check.
 */
package com.dallelin.serlinkclient.util;

import android.app.Activity;

public interface PermissionsListener {

        void checkPermission(Activity activity, boolean isIntent, String... permissions);
    }
