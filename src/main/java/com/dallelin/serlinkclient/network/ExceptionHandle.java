package com.dallelin.serlinkclient.network;

import retrofit2.HttpException;

/**
 * Turns a request failure into an ERROR carrying a code and the cause's message.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int HTTP_ERROR = 1003;

    public static ERROR handleException(Throwable e) {
        return new ERROR(e, e instanceof HttpException ? HTTP_ERROR : UNKNOWN);
    }

    public static class ERROR extends Exception {
        public final int code;

        public ERROR(Throwable cause, int code) {
            super(cause.getMessage(), cause);
            this.code = code;
        }
    }
}
