package com.dallelin.serlinkclient.net.manager;

/**
 * Envelope of every backend reply: {"code": 200, "msg": ..., "data": ...}.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
