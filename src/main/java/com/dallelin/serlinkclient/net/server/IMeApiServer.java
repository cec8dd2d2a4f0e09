/*
 * Declares the Retrofit endpoints for the user's own account area: tool icons, reading and
 * updating profile data, changing the phone number via an SMS code, app version checks, feedback,
 * push-message switches, fetching a token and uploading a picture. Most methods take the token
 * explicitly as the x-serlink-token header, and each returns a Call that does nothing until
 * executed or enqueued. Responses are wrapped in HttpResponse, except requestToken, which uses
 * HttpTokenResponse, so its result is read through a different wrapper type.
 */
package com.dallelin.serlinkclient.net.server;

import com.dallelin.serlinkclient.bean.UpLoadPicture;
import com.dallelin.serlinkclient.bean.home.VersionBean;
import com.dallelin.serlinkclient.me.bean.ToolsIconBean;
import com.dallelin.serlinkclient.me.bean.UserBean;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.dallelin.serlinkclient.me.bean.UserMeassageBean;
import com.dallelin.serlinkclient.net.body.login.ForgetPasswdBody;
import com.dallelin.serlinkclient.net.body.login.SaveFeedbackBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.net.body.login.TokenBody;
import com.dallelin.serlinkclient.net.body.login.UserInfoBody;
import com.dallelin.serlinkclient.net.body.login.UserMeassageBody;
import com.dallelin.serlinkclient.net.body.login.VersionBody;
import com.dallelin.serlinkclient.net.manager.HttpResponse;
import com.dallelin.serlinkclient.net.manager.HttpTokenResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface IMeApiServer {

    /**
     * 获取字体图标
     *
     * @param token
     * @return
     */
    @GET("business/icon/queryAllIcon")
    Call<HttpResponse<List<ToolsIconBean>>> requestTools(@Header("x-serlink-token") String token);

    /**
     * 获取用户信息
     *
     * @param token
     * @return
     */
    @GET("business/userCenter/getUser")
    Call<HttpResponse<UserInfoResponse>> requestUserInfo(@Header("x-serlink-token") String token);

    /**
     * 修改用户信息
     *
     * @param token
     * @param userInfoBody
     * @return
     */
    @POST("business/userCenter/updateUserInfo")
    Call<HttpResponse<UserBean>> updataUserInfo(@Header("x-serlink-token") String token,
                                                @Body UserInfoBody userInfoBody);

    /**
     * 获取验证码
     *
     * @param token
     * @param code
     * @return
     */
    @POST("business/smsCodeForChangePhone")
    Call<HttpResponse<Object>> requestSmsCode(@Header("x-serlink-token") String token,
                                              @Body SmsCodeBody code);

    /**
     * 修改手机号
     *
     * @param token
     * @param phone
     * @return
     */
    @POST("business/changePhone")
    Call<HttpResponse<Object>> changePhone(@Header("x-serlink-token") String token,
                                           @Body ForgetPasswdBody phone);

    /**
     * 获取token
     *
     * @param versionBody
     * @return
     */
    @POST("/getToken")
    Call<HttpTokenResponse<Object>> requestToken(@Body TokenBody versionBody);

    /**
     * 目前app版本号检查更新
     *
     * @param token
     * @param versionBody
     * @return
     */
    @POST("business/appVersions/checkUpdate")
    Call<HttpResponse<VersionBean>> requestVerson(@Header("x-serlink-token") String token,
                                                  @Body VersionBody versionBody);

    /**
     * 反馈
     *
     * @param token
     * @param feedbackBody
     * @return
     */
    @POST("business/userFeedback/saveFeedback")
    Call<HttpResponse<Integer>> requestSaveFeedback(@Header("x-serlink-token") String token,
                                                    @Body SaveFeedbackBody feedbackBody);

    /**
     * 获取推送状态(消息通知)
     *
     * @param token
     * @param userId
     * @return
     */
    @GET("business/userCenter/getPushMessageStatus")
    Call<HttpResponse<List<UserMeassageBean>>> requestMessageStatus(@Header("x-serlink-token") String token,
                                                                    @Query("userId") String userId);

    /**
     * 修改推送状态(消息通知)
     *
     * @param token
     * @param userMeassageBody
     * @return
     */
    @POST("business/userCenter/updatePushMessageStatus")
    Call<HttpResponse<Object>> updateMeassageStatus(@Header("x-serlink-token") String token,
                                                    @Body UserMeassageBody userMeassageBody);

    /**
     * 图片上传
     *
     * @param token
     * @param path
     * @return
     */
    @Multipart
    @POST("/fdfs/upload")
    Call<HttpResponse<UpLoadPicture>> requestUpLoadPicture(@Header("Authorization") String token,
                                                           @Part MultipartBody.Part path);
}
