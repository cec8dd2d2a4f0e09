/*
 * Holds the settable base addresses in one lazily created instance. The URL_* methods build page
 * addresses by appending a hash route or query prefix to base_url and leave the token or id value
 * for the caller to append. The interceptor sends outgoing OkHttp requests to base_url's origin.
 * Both read base_url on every use, so setBase_url must be called before either is used, and a
 * change takes effect on the next call or request.
 */
package com.dallelin.serlinkclient.util;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public class ConfigUrl {
    private static final String TAG = ConfigUrl.class.getName();

    //单例
    private ConfigUrl() {
    }

    private String base_url;

    private String base_url_user;

    private String base_url_details;

    public static final ConfigUrl getIntance() {
        return SendCodeHelper.INSTANCE;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public String getBase_url_user() {
        return base_url_user;
    }

    public void setBase_url_user(String base_url_user) {
        this.base_url_user = base_url_user;
    }

    public String getBase_url_details() {
        return base_url_details;
    }

    public void setBase_url_details(String base_url_details) {
        this.base_url_details = base_url_details;
    }

    public String URL_HOME() {
        // Ends with "?token=" so the caller appends the token value directly.
        return getBase_url() + "?token=";
    }

    public String URL_SCHEDULE() {
        // Everything after "#" is a fragment route handled inside the page loaded from base_url;
        // the server only receives base_url itself.
        return getBase_url() + "#/schedule?";
    }

    public String URL_SCHEDULIND_EDIT() {
        return getBase_url() + "#/";
    }

    public String URL_RECORDFORM() {
        return getBase_url() + "#/recordform";
    }

    public String URL_SERVICE() {
        return getBase_url() + "#/serviceCenter?token=";
    }

    public String URL_MESSAGE_WORKER_DETAIL() {
        return getBase_url() + "#/workOrder?id=";
    }

    public String URL_MESSAGE_SERVICE_DETAIL() {
        return getBase_url() + "#/serviceDetail?id=";
    }

    public String URL_ALARM_MESSAGE_DETAILS() {
        return getBase_url() + "#/alarmDetail?id=";
    }


    /**
     * The backend address setting: while base_url is set, each request goes to base_url's scheme, host and port
     * instead of its fixed host (the path stays). ResquestManager, UpLoadPictureService and OkGo use it.
     */
    public Interceptor hostInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Read per request, so a setBase_url change applies to the next request without
            // rebuilding the client. An empty base_url, or one HttpUrl cannot parse as http or
            // https, leaves the request untouched.
            HttpUrl base = TextUtils.isEmpty(base_url) ? null : HttpUrl.parse(base_url);
            if (base == null) {
                return chain.proceed(request);
            }
            // Only scheme, host and port are replaced, and the request's path and query are kept;
            // base_url's own path is not added. HttpUrl.port() yields the scheme default when
            // base_url names no port, so an https base sends to 443.
            return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build());
        };
    }

    // 静态内部类
    private static class SendCodeHelper {
        /**
         * Holder class: created on the first getIntance call, with class initialisation
         * guaranteeing one instance.
         */
        private static ConfigUrl INSTANCE = new ConfigUrl();
    }

}
