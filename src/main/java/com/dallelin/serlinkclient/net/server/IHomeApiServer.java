/*
 * Declares the Retrofit endpoints behind the home screen: company detail and the grouped company
 * list, energy-use and operation statistics, station types, simple and paged station lists,
 * pinning a station, camera video URLs, the heat operation overview, the wiring-diagram address
 * and token refresh. Every method is a GET whose arguments all become URL query parameters. Each
 * returns a Call wrapping an HttpResponse around the typed payload, so nothing is sent until the
 * caller executes or enqueues that Call. No method here takes the x-serlink-token header as a
 * parameter, unlike the other service interfaces.
 */
package com.dallelin.serlinkclient.net.server;

import com.dallelin.serlinkclient.bean.home.NewOperationBean;
import com.dallelin.serlinkclient.bean.home.VideoListBean;
import com.dallelin.serlinkclient.bean.login.RefreshTokenBean;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.bean.DateRunBean;
import com.dallelin.serlinkclient.home.bean.EnergyOverViewBean;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.SingleStationBean;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.me.bean.WiringDiagramBean;
import com.dallelin.serlinkclient.net.manager.HttpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Query encoding shared by these methods: a null String or boxed Integer argument, such as a null
 * setOrCancel or userId, is left out of the URL rather than sent empty. A List<String> like
 * selectSubType is sent as one repeated key per element, so ["a","b"] becomes
 * selectSubType=a&selectSubType=b. Booleans and ints are written as text, e.g. isSimple=true and
 * pageNum=1. The Java parameter named data in requestUserEnergy is sent under the key date. No
 * path starts with a slash, so each resolves beneath the base URL's path.
 */
public interface IHomeApiServer {

    //获取企业详细信息
    @GET("business/company/detail")
    Call<HttpResponse<UserCompany.CompanysBean>> requestCompany(@Query("companyId") String companyId,
                                                                @Query("companySource") String companySource);

    //获取用户绑定的热源以及企业
    @GET("business/company")
    Call<HttpResponse<List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>>>> requestCompanys(@Query("companyId") String companyId,
                                                                                                      @Query("companySource") String companySource,
                                                                                                      @Query("companyName") String companyName);

    //获取能耗信息
    @GET("business/statistics/useEnergy")
    Call<HttpResponse<DateRunBean.UseEnergyBean>> requestUserEnergy(@Query("companyId") String companyId,
                                                                    @Query("companySource") String companySource,
                                                                    @Query("date") String data,
                                                                    @Query("timeScope") String timeScope);

    //获取企业下电站类型
    @GET("business/statistics/station")
    Call<HttpResponse<List<StationTypeBean>>> requestHomeStationType(@Query("companyId") String companyId,
                                                                     @Query("companySource") String companySource,
                                                                     @Query("isSimple") boolean isSimple);

    //获取用户下的电站列表
    @GET("business/station/simple")
    Call<HttpResponse<List<IdataStationsBean>>> requestStationSimple(@Query("userId") String userId,
                                                                     @Query("companyId") String companyId,
                                                                     @Query("stationName") String stationName,
                                                                     @Query("companySource") String companySource,
                                                                     @Query("selectSubType") List<String> selectSubType,
                                                                     @Query("isSimple") boolean isSimple);


    //获取用户下的策略运行实时信息数量
    @GET("business/statistics/operation")
    Call<HttpResponse<NewOperationBean>> requestOperation(@Query("companyId") String companyId,
                                                          @Query("companySource") String companySource,
                                                          @Query("date") String date);

    //获取刷新token
    @GET("business/refresh")
    Call<HttpResponse<RefreshTokenBean>> requestRefreshToken();

    //获取页面展示电站
    @GET("business/station")
    Call<HttpResponse<SingleStationBean>> requestStations(@Query("userId") String userId,
                                                          @Query("companyId") String companyId,
                                                          @Query("stationName") String stationName,
                                                          @Query("companySource") String companySource,
                                                          @Query("selectSubType") List<String> selectSubType,
                                                          @Query("orderBy") String orderBy,
                                                          @Query("direction") String direction,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize);

    //电站接口置顶接口
    @GET("business/station/setTopStation")
    Call<HttpResponse<Boolean>> requestStationTop(@Query("companyId") String companyId,
                                                  @Query("companySource") String companySource,
                                                  @Query("setOrCancel") Integer setOrCancel,
                                                  @Query("stationId") String stationId,
                                                  @Query("stationName") String stationName,
                                                  @Query("subType") String subType);

    //获取watch数据
    @GET("business/consumer/cameras/queryVideoURLList")
    Call<HttpResponse<List<VideoListBean>>> requestVideoUrlList(@Query("stationId") String stationId,
                                                                @Query("companySource") String companySource);

    //获取运维接口
    @GET("business/supply/heat/getOperationOverviewDataOfHfId")
    Call<HttpResponse<EnergyOverViewBean>> requestEnergyHeat(@Query("companyId") String companyId);

    //获取接线图地址
    @GET("business/consumer/stationData/queryGdbWorld")
    Call<HttpResponse<WiringDiagramBean>> requestWiringDiagram(@Query("companyId") String companyId,
                                                              @Query("stationId") String stationId,
                                                              @Query("stationName") String stationName,
                                                              @Query("userId") Integer userId);

}
