// Stand-in for Tencent TPNS push SDK 1.2+ (com.tencent.android.tpush), not served by any registry.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
