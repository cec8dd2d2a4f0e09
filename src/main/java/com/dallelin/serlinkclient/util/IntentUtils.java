package com.dallelin.serlinkclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.me.PublicWebUrlActivity;

/**
 * Screen navigation: opens activities with a bundle, and the web page screen (PublicWebUrlActivity)
 * with the extras it reads (web_view_url, web_view_title, show, stationsBean).
 */
public class IntentUtils {

    private IntentUtils() {
    }

    private static class IntentHelper {
        private static final IntentUtils INSTANCE = new IntentUtils();
    }

    public static final IntentUtils getIntance() {
        return IntentHelper.INSTANCE;
    }

    public void intent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /** Web page with a title bar showing title. */
    public void toWebVieTitlewActivity(Activity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", url);
        bundle.putString("web_view_title", title);
        intent(activity, PublicWebUrlActivity.class, bundle);
    }

    /** Web page; show=true hides the title bar and shows the page's own back button. */
    public void toWebViewActivity(Activity activity, String url, boolean show) {
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", url);
        bundle.putBoolean("show", show);
        intent(activity, PublicWebUrlActivity.class, bundle);
    }

    /** Station detail page, with the station passed on for the page's station actions. */
    public void stationToWebVieActivity(Activity activity, String url, String title, IdataStationsBean stationsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", url);
        bundle.putString("web_view_title", title);
        bundle.putSerializable("stationsBean", stationsBean);
        intent(activity, PublicWebUrlActivity.class, bundle);
    }

    /** A tapped push notification: opens the page its bundle names (alarm or service-order detail). */
    public void clickNotification(Activity activity, Bundle bundle) {
        intent(activity, PublicWebUrlActivity.class, bundle);
    }

    /** The Activity behind a context (unwrapping ContextWrappers), or null. */
    public Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
