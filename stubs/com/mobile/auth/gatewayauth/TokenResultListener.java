package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the carrier number-auth SDK: results arrive as JSON text (see model.TokenRet).
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
