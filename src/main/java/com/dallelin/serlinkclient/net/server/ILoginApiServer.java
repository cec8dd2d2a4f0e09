/*
 * Declares the Retrofit POST endpoints for signing in and managing passwords: login by password,
 * by phone or by one-key login, requesting a login SMS code, and resetting, setting or changing a
 * password. Each request payload is a body object serialized by the converter the Retrofit
 * instance was built with. Each response comes back as a Call of HttpResponse that the caller must
 * execute or enqueue.
 */
package com.dallelin.serlinkclient.net.server;

import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.bean.login.SmsCode;
import com.dallelin.serlinkclient.net.body.login.ForgetPasswdBody;
import com.dallelin.serlinkclient.net.body.login.LoginByPasswordBody;
import com.dallelin.serlinkclient.net.body.login.LoginByPhoneBody;
import com.dallelin.serlinkclient.net.body.login.LoginOneKeyBody;
import com.dallelin.serlinkclient.net.body.login.PasswordBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.net.manager.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The four login and login-code methods send no token. requestForgetPassword,
 * requestForgetPasswdCode, requestSetPassword and requestchangePassword each put the caller's
 * token in the x-serlink-token header. Setting and changing a password share the PasswordBody type
 * but post to different paths.
 */
public interface ILoginApiServer {

    /**
     * 根据用户名密码登录
     *
     * @param loginInfoBody
     * @return
     */
    @POST("business/login")
    Call<HttpResponse<LoginResponse>> requestLoginPassword(@Body LoginByPasswordBody loginInfoBody);

    /**
     * 根据手机号登录
     *
     * @param loginInfoBody
     * @return
     */
    @POST("business/loginByPhone")
    Call<HttpResponse<LoginResponse>> requestLoginByPhone(@Body LoginByPhoneBody loginInfoBody);

    /**
     *  一键登录
     * @param oneKeyBody
     * @return
     */
    @POST("business/akeyLogin")
    Call<HttpResponse<LoginResponse>> requestOneKeyLogin(@Body LoginOneKeyBody oneKeyBody);


    /**
     * 获取登录得验证码
     *
     * @param code
     * @return
     */
    @POST("business/smsCodeForLogin")
    Call<HttpResponse<SmsCode>> requestSmsCodeForLogin(@Body SmsCodeBody code);


    /**
     * 忘记密码
     *
     * @param userId
     * @return
     */
    @POST("business/resetPasswd")
    Call<HttpResponse<Object>> requestForgetPassword(@Header("x-serlink-token") String token,
                                                     @Body ForgetPasswdBody userId);

    /**
     * 忘记密码获取验证码
     *
     * @param userId
     * @return
     */
    @POST("business/smsCodeForResetPasswd")
    Call<HttpResponse<SmsCode>> requestForgetPasswdCode(@Header("x-serlink-token") String token,
                                                        @Body SmsCodeBody userId);

    /**
     * 设置密码
     *
     * @param userId
     * @return
     */
    @POST("business/setPassWord")
    Call<HttpResponse<Object>> requestSetPassword(@Header("x-serlink-token") String token,
                                                  @Body PasswordBody userId);

    /**
     * 修改密码
     *
     * @param userId
     * @return
     */
    @POST("business/changePassword")
    Call<HttpResponse<Object>> requestchangePassword(@Header("x-serlink-token") String token,
                                                     @Body PasswordBody userId);

}
