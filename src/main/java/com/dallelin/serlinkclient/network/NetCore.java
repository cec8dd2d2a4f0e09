/*
 * Builds the Retrofit client behind NetApi a single time. It uses an OkHttp client with body
 * logging, 20 second timeouts and a per-request token header, a Gson converter, and an RxJava 2
 * call adapter so that API methods return Observables. getInstance lazily creates the single
 * NetCore through a holder class, and getNetApi hands out the one NetApi proxy it created.
 */
package com.dallelin.serlinkclient.network;

import com.google.gson.Gson;
import com.dallelin.serlinkclient.SerlinkClientApp;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetCore {
    public static final String HOST = "https://api.example/test-portal/";

    private static class Instance {
        /**
         * Initialised on first access to the holder, which the JVM makes thread-safe without
         * locking.
         */
        private static NetCore instance = new NetCore();
    }

    public static NetCore getInstance() {
        return Instance.instance;
    }

    private final Retrofit mRetrofit;
    private final NetApi mNetApi;

    private NetCore() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/prod-portal/")
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        mNetApi = mRetrofit.create(NetApi.class);
    }

    public NetApi getNetApi() {
        return mNetApi;
    }

    private OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(getHttpLoggingInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read again for each request, so a token set after this client
                    // was built is still sent.
                    Request request = chain.request();
                    request = request.newBuilder()
                            .addHeader("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                            .build();
                    return chain.proceed(request);
                }).build();
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // BODY level logs headers and bodies. This interceptor is added before the token one, so
        // the logged request does not show the token header.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> LogUtils.e("retrofitBack = " + s));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }
}
