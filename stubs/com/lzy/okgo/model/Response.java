// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: the result of a request: the converted body, or the error.
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {
    private T body;
    private Throwable throwable;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        return r;
    }

    /**
     * Unlike OkGo's error(isFromCache, rawCall, rawResponse, throwable), which leaves the body
     * null, this stub keeps the given body on an error.
     */
    public static <T> Response<T> error(T body, Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> r = success(body, rawCall, rawResponse);
        r.throwable = throwable;
        return r;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    @Override
    public String toString() {
        return "Response{code=" + code() + ", body=" + body + ", exception=" + throwable + "}";
    }
}
