// Stand-in for Tencent TPNS push SDK 1.2+ (com.tencent.android.tpush), not served by any registry: a notification the user clicked (or cleared).
package com.tencent.android.tpush;

public class XGPushClickedResult extends XGPushTextMessage {
    long actionType = NotificationAction.clicked.getType();

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", actionType=" + actionType + "]";
    }
}
