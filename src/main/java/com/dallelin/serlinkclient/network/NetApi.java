package com.dallelin.serlinkclient.network;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

/**
 * Rx variant of the tools and user-info requests (same paths as IMeApiServer); the token header is
 * added by NetCore's interceptor.
 */
public interface NetApi {

    @GET("business/icon/queryAllIcon")
    Observable<ResponseBody> requestTools();

    @GET("business/userCenter/getUser")
    Observable<ResponseBody> requestUserInfo();
}
