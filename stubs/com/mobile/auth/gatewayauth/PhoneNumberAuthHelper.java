package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the carrier one-key (number) auth SDK. No carrier gateway is reachable here, so
 * every check and token request answers, on the main thread, that the service is not available
 * (ResultCode.CODE_ERROR_ENV_CHECK_FAIL through onTokenFailed).
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The secret is ignored here, while the real SDK needs it before any check or token request.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int serviceType) {
        answerUnavailable();
    }

    /**
     * The context and timeout are ignored here; the real SDK opens its login page at this point.
     */
    public void getLoginToken(Context context, int timeout) {
        answerUnavailable();
    }

    public void quitLoginPage() {
    }

    private void answerUnavailable() {
        handler.post(() -> {
            TokenResultListener l = listener;
            if (l != null) {
                try {
                    l.onTokenFailed(new JSONObject()
                            .put("code", ResultCode.CODE_ERROR_ENV_CHECK_FAIL)
                            .put("msg", "本机号码一键登录不可用")
                            .toString());
                } catch (org.json.JSONException e) {
                    l.onTokenFailed("{}");
                }
            }
        });
    }
}
