/*
 * Endpoint paths for password, one-key and SMS login, the login and reset SMS codes, and changing,
 * resetting and setting a password.
 */
package com.dallelin.serlinkclient.net.api;

/**
 * All paths are relative and start with business/. Login and password reset each use their own SMS
 * code path.
 */
public interface ILoginApi {
    /**
     * 用户登录
     */
    public static final String URL_LOGIN_BY_PASSWORD = "business/login";

    /**
     * 一键登录
     */
    public static final String URL_LOGIN_BY_ONE_KEY = "business/akeyLogin";

    /**
     * 短信登录
     */
    public static final String URL_LOGIN_BY_PHONE = "business/loginByPhone";


    /**
     * 修改密码
     */
    public static final String URL_CHANGE_PASSWORD = "business/changePassword";

    /**
     * 密码重置
     */
    public static final String URL_RESET_PASSWD = "business/resetPasswd";

    /**
     * 设置密码
     */
    public static final String URL_SET_PASSWORD = "business/setPassWord";


    /**
     * 发送登录短信
     */
    public static final String URL_SMS_CODE_FOR_LOGIN = "business/smsCodeForLogin";

    /**
     * 发送密码重置短信
     */
    public static final String URL_SMS_CODE_FOR_RESET_PASSWD = "business/smsCodeForResetPasswd";
  
}
