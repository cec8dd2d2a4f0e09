package com.mobile.auth.gatewayauth.model;

import org.json.JSONObject;

/**
 * Stand-in: a parsed SDK result {"code": ..., "msg": ..., "token": ...}.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code");
            ret.msg = object.optString("msg");
            ret.token = object.optString("token");
        } catch (Exception e) {
            // not JSON: an empty result
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
