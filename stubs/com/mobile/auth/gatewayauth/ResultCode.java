package com.mobile.auth.gatewayauth;

/**
 * Stand-in: result codes of the carrier number-auth SDK.
 */
public final class ResultCode {
    /** A login token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** The environment check passed: one-key login can be used here. */
    public static final String CODE_ENV_AVAILABLE = "600024";
    /** The environment check failed (no carrier network, SIM or service). */
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600008";

    private ResultCode() {
    }
}
