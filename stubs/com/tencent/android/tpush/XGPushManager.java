// Stand-in for Tencent TPNS push SDK 1.2+ (com.tencent.android.tpush), not served by any registry:
// registration answers at once with the local token; notifications are "delivered" by deliverNotification()
// (a broadcast to this app's XGPushBaseReceiver), and a click is read from the launching intent's extras.
package com.tencent.android.tpush;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    /** Intent extra carrying a clicked notification's custom content to the activity it opens. */
    public static final String EXTRA_CLICKED_CUSTOM_CONTENT = "stub_tpns_clicked_custom_content";

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        final String token = XGPushConfig.getOrCreateToken(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSuccess(token, 0);
        });
    }

    /** Sends a shown notification (title, content, custom JSON) to this app's XGPushBaseReceiver. */
    public static void deliverNotification(Context context, String title, String content, String customContent) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        context.sendBroadcast(intent);
    }

    /** @return the click that started this activity (extra EXTRA_CLICKED_CUSTOM_CONTENT), else null. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.hasExtra(EXTRA_CLICKED_CUSTOM_CONTENT)) return null;
        XGPushClickedResult result = new XGPushClickedResult();
        result.customContent = intent.getStringExtra(EXTRA_CLICKED_CUSTOM_CONTENT);
        intent.removeExtra(EXTRA_CLICKED_CUSTOM_CONTENT);
        return result;
    }

    public static void onActivityStoped(Activity activity) {
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName, boolean enableVibration,
                                                 boolean enableLights, boolean enableSound, Uri soundUri) {
        if (Build.VERSION.SDK_INT < 26) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(enableVibration);
        channel.enableLights(enableLights);
        if (!enableSound) channel.setSound(null, null);
        else if (soundUri != null) channel.setSound(soundUri, null);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.createNotificationChannel(channel);
    }
}
