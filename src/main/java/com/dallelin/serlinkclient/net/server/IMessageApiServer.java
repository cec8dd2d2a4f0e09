/*
 * Declares the Retrofit endpoints for banners, articles and alarm messages: banner images by type,
 * the paged article list, system alarms, filter options, read-flag updates, unread counts and
 * clearing them, the company list with user info, and the older alarm page's list and station
 * filter. Most calls pass the token as x-serlink-token, but requestMessageReadNum and
 * requestCleanReadMessage send only query parameters. requestNotificationList takes pageNum and
 * pageSize as strings, so callers must format the numbers themselves.
 */
package com.dallelin.serlinkclient.net.server;

import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.bean.message.AlarmFilterBean;
import com.dallelin.serlinkclient.bean.message.MessageBanner;
import com.dallelin.serlinkclient.bean.message.NotificationBean;
import com.dallelin.serlinkclient.bean.message.ReportBean;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.bean.message.UserStationsBean;
import com.dallelin.serlinkclient.net.manager.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * requestSystemAlarm and requestAlarmList share the GET path system/alarm but decode the response
 * into different types, ReportBean versus a List<AlarmBean>. requestAlarmList takes its filters as
 * a map in which each entry becomes one query parameter. updataReadFlag is form-encoded, sending
 * alarmId, userId and readFlag=true or false in a PUT body. requestCleanReadMessage is a POST with
 * query parameters and no body. requestIdataStations calls the same path as the home station
 * lookup but with only userId and companyId.
 */
public interface IMessageApiServer {


    /**
     * 获取轮播图片
     *
     * @param sign
     * @return
     */
    @GET("system/banner/selectBannersNowByType")
    Call<HttpResponse<List<MessageBanner>>> requestBannerList(@Header("x-serlink-token") String sign, @Query("type") String type);

    /**
     * 首页消息详情
     *
     * @param sign
     * @return
     */
    @GET("business/article/listAll")
    Call<HttpResponse<NotificationBean>> requestNotificationList
            (@Header("x-serlink-token") String sign,
             @Query("pageNum") String pageNum,
             @Query("pageSize") String pageSize);


    /**
     * 获取系统消息列表
     *
     * @param sign
     * @return
     */
    @GET("system/alarm")
    Call<HttpResponse<ReportBean>> requestSystemAlarm
    (@Header("x-serlink-token") String sign,
     @Query("companyId") String companyId,
     @Query("companySource") String companySource);

    /**
     * 已读/未读消息
     *
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @PUT("system/alarm/update-readFlag")
    Call<HttpResponse<Object>> updataReadFlag(@Header("x-serlink-token") String sign,
                                              @Field("alarmId") String alarmId,
                                              @Field("userId") String userId,
                                              @Field("readFlag") boolean readFlag);

    /**
     * 获取消息条件请求
     *
     * @param sign
     * @return
     */
    @GET("system/alarm/filter-params")
    Call<HttpResponse<List<AlarmFilterBean>>> requestMessageSelectList(@Header("x-serlink-token") String sign);

    /**
     * 获取idata类型的公司
     *
     * @param sign
     * @return
     */
    @GET("business/idataInfo/getCompanysAndUserInfo")
    Call<HttpResponse<UserCompany>> requestIdataCompanys(@Header("x-serlink-token") String sign);

    /**
     * 获取未读消息数量
     *
     * @param companyId
     * @param companySource
     * @return
     */
    @GET("system/alarm/unReadCount")
    Call<HttpResponse<Object>> requestMessageReadNum(@Query("companyId") String companyId, @Query("companySource") String companySource);

    /**
     * 清空消息未读数量
     *
     * @param companyId
     * @param companySource
     * @return
     */
    @POST("system/alarm/cleanUnRead")
    Call<HttpResponse<Object>> requestCleanReadMessage(@Query("companyId") String companyId, @Query("companySource") String companySource);

    /**
     * 告警列表(旧版告警页 AlarmModelImpl): 过滤条件全部作为查询参数
     */
    @GET("system/alarm")
    Call<HttpResponse<List<AlarmBean>>> requestAlarmList(@Header("x-serlink-token") String sign, @QueryMap Map<String, String> params);

    /**
     * 用户在该公司下的站点(旧版告警页的站点筛选)
     */
    @GET("business/station/simple")
    Call<HttpResponse<List<UserStationsBean>>> requestIdataStations(@Header("x-serlink-token") String sign,
                                                                  @Query("userId") String userId,
                                                                  @Query("companyId") String companyId);
}
