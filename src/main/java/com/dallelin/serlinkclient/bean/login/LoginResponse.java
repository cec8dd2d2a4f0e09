package com.dallelin.serlinkclient.bean.login;

/**
 * Data of a successful login: tokens (with their expiry, epoch ms), user id and phone.
 */
public class LoginResponse {
    private String token;
    private String userId;
    private String mobile;
    private String userCenterToken;
    private long tokenExpire;
    private long fnTokenExpire;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserCenterToken() {
        return userCenterToken;
    }

    public long getTokenExpire() {
        return tokenExpire;
    }

    public long getFnTokenExpire() {
        return fnTokenExpire;
    }
}
