package com.dallelin.serlinkclient.net.body.login;

/**
 * Common reply of the OkGo calls: {"code": "200", "msg": ...}.
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
