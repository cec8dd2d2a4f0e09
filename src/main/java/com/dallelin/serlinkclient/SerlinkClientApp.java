package com.dallelin.serlinkclient;

import android.app.Application;
import android.content.Context;

import com.dallelin.serlinkclient.util.ConfigUrl;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Application: holds the app context and the session (user id and tokens) that screens and requests read.
 */
public class SerlinkClientApp extends Application {
    private static SerlinkClientApp instance;
    private static Context context;

    private String userId;
    private String userToken = "";
    private String userCenterToken = "";
    private String idataUserId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts: SPUtil and DownFileService read the context in static initialisers.
        instance = this;
        context = getApplicationContext();
        InfoPrefs.init("xa_splash", this);
        // OkGo's client with the backend address setting (util/ConfigUrl)
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ConfigUrl.getIntance().hostInterceptor()).build());
    }

    public static SerlinkClientApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId_2() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserCenterToken() {
        return userCenterToken;
    }

    public void setUserCenterToken(String userCenterToken) {
        this.userCenterToken = userCenterToken;
    }

    public void setIdataUserId(String idataUserId) {
        this.idataUserId = idataUserId;
    }
}
