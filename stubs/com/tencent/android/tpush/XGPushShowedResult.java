// Stand-in for Tencent TPNS push SDK 1.2+ (com.tencent.android.tpush), not served by any registry: a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult extends XGPushTextMessage {
    int pushChannel;

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", pushChannel=" + pushChannel + "]";
    }
}
