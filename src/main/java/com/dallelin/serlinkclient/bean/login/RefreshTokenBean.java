package com.dallelin.serlinkclient.bean.login;

/**
 * Data of business/refresh: the new tokens and their expiry (epoch ms).
 */
public class RefreshTokenBean {
    private String token;
    private String fnToken;
    private long tokenExpire;
    private long fnTokenExpire;

    public String getToken() {
        return token;
    }

    public String getFnToken() {
        return fnToken;
    }

    public long getTokenExpire() {
        return tokenExpire;
    }

    public long getFnTokenExpire() {
        return fnTokenExpire;
    }
}
