package com.dallelin.serlinkclient.net.manager;

/**
 * Reply of the file server's getToken: {"code": 200, "msg": ..., "token": ...}.
 */
public class HttpTokenResponse<T> {
    private int code;
    private String msg;
    private T token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getToken() {
        return token;
    }
}
