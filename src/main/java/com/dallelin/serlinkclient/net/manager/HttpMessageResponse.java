/*
 * Read-only holder for a paged reply that exposes its code, message and rows of generic type T; no
 * code in this class sets the fields.
 */
package com.dallelin.serlinkclient.net.manager;

/**
 * Paged reply: {"code": 200, "msg": ..., "rows": ...}.
 */
public class HttpMessageResponse<T> {
    private int code;
    private String msg;
    private T rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }
}
