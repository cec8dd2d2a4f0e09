// Stand-in for Tencent TPNS push SDK 1.2+ (com.tencent.android.tpush), not served by any registry: receives ACTION_PUSH_MESSAGE broadcasts (see XGPushManager.deliverNotification)
// and reports them as shown notifications. Declare the subclass in the manifest with that action.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    static final String EXTRA_TITLE = "title", EXTRA_CONTENT = "content", EXTRA_CUSTOM_CONTENT = "custom_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this one broadcast is handled, and only as a shown notification; the real SDK also
        // routes text messages, clicks and operation results to the other methods.
        if (intent == null || !ACTION_PUSH_MESSAGE.equals(intent.getAction())) return;
        XGPushShowedResult result = new XGPushShowedResult();
        result.title = intent.getStringExtra(EXTRA_TITLE);
        result.content = intent.getStringExtra(EXTRA_CONTENT);
        result.customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        onNotificationShowedResult(context, result);
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);
}
