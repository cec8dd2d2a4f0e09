/*
 * Reports connectivity from the active network's state; a missing ConnectivityManager or no active
 * network both count as not connected.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check.
 */
public class NetworkHelper {

    /** Whether a network connection is available. */
    public static Boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
