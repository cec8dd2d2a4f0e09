/*
 * Hands out one shared instance, created lazily on the first getIntance call, which shows a web
 * page inside an alert dialog.
 */
package com.dallelin.serlinkclient.util;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog helpers.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * The holder class loads only when getIntance first reads INSTANCE, so the instance is created
     * lazily and exactly once under JVM class initialization.
     */
    private static class DialogHelper {
        private static final DialogUtils INSTANCE = new DialogUtils();
    }

    public static final DialogUtils getIntance() {
        return DialogHelper.INSTANCE;
    }

    /** Shows a web page (e.g. an agreement) in a dialog with a close button. */
    public void webViewDialog(Activity activity, String url) {
        WebView webView = new WebView(activity);
        // A WebViewClient keeps link navigation inside this WebView instead of passing URLs to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        new AlertDialog.Builder(activity)
                .setView(webView)
                .setPositiveButton("关闭", null)
                .show();
    }
}
