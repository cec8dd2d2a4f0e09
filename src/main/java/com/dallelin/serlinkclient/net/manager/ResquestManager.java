/*
 * Builds the app's Retrofit service proxies over one configured OkHttp setup and hands them out
 * from a single shared instance. getInstance returns the holder-created singleton, and each
 * service getter creates its proxy on first call through retrofit(), which builds a fresh
 * OkHttpClient via okHttpClient(). That client chains interceptors that log, add fixed headers and
 * saved login tokens, and apply the host interceptor. It runs TLS through MyTrustManager, which
 * checks the system trust chain and then accepts the leaf certificate only for two fixed subject
 * and issuer pairs.
 */
package com.dallelin.serlinkclient.net.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.ihsanbal.logging.Level;
import com.dallelin.serlinkclient.net.server.IHomeApiServer;
import com.dallelin.serlinkclient.net.server.ILoginApiServer;
import com.dallelin.serlinkclient.net.server.IMeApiServer;
import com.dallelin.serlinkclient.net.server.IMessageApiServer;
import com.dallelin.serlinkclient.net.server.IServiceApiServer;
import com.dallelin.serlinkclient.util.ConfigUrl;
import com.dallelin.serlinkclient.util.InfoPrefs;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求数据实例化类
 */

public class ResquestManager {
    private static final String TAG = ResquestManager.class.getName();
    /**
     * Service proxies cached after first creation; each stays null until its matching getter runs.
     */
    private ILoginApiServer iLoginApiServer;
    private IMeApiServer iMeApiServer;
    private IHomeApiServer iHomeApiServer;
    private IServiceApiServer iServiceApiServer;
    private IMessageApiServer iMessageApiServer;

    private ResquestManager() {
    }

    /**
     * The instance is created when SendCodeHelper is first loaded, which happens on the first call
     * here.
     */
    public static final ResquestManager getInstance() {
        return SendCodeHelper.INSTANCE;
    }

    /**
     * Builds a new client on every call, so every service proxy made through retrofit() gets its
     * own client, connection pool and interceptor chain.
     */
    private final OkHttpClient okHttpClient() {
        // With the level from getLogLevel set to NONE, this interceptor passes requests straight
        // through and the custom logger is never called.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(getLogger());
        logging.setLevel(getLogLevel());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added: the HttpLoggingInterceptor sees the request before
        // BasicInterceptor adds headers, and the host interceptor, added last, runs after all the
        // others and sees the fully stamped request. Failed connections are retried.
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new BasicInterceptor())
                .sslSocketFactory(createSSLSocketFactory(), new MyTrustManager())
                .hostnameVerifier(hnv).retryOnConnectionFailure(true);  //错误重连

        //控制okhttp日志输出（可选）
        builder.addInterceptor(new com.ihsanbal.logging.LoggingInterceptor.Builder()
                .setLevel(Level.NONE)
                .log(3)                                 //自定义日志级别
                .tag("ALl_LOG")                         //(Optional) Custom tag for each log
                .build());
        builder.addInterceptor(ConfigUrl.getIntance().hostInterceptor());
        return builder.build();
    }

    private HttpLoggingInterceptor.Logger getLogger() {
        return new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Messages that parse as JSON are re-serialized with pretty printing before being
                // written at INFO level; any other message is logged as is.
                if (isJson(message)) {
                    JsonParser parser = new JsonParser();
                    JsonObject json = parser.parse(message).getAsJsonObject();
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setPrettyPrinting();
                    Gson gson = gsonBuilder.create();
                    message = gson.toJson(json);
                }
                Platform.get().log(message, Platform.INFO, null);

            }
        };
    }

    /**
     * Returns false for null or empty text and when Gson throws a syntax error while reading it as
     * a generic Object; anything Gson accepts counts as JSON.
     */
    private boolean isJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        Gson gson = new Gson();
        try {
            gson.fromJson(json, Object.class);
        } catch (JsonSyntaxException ex) {
            return false;
        }
        return true;
    }

    private HttpLoggingInterceptor.Level getLogLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }

    private Retrofit retrofit() {
        // Each call builds a new Retrofit with a new client, a Gson converter and the fixed base
        // URL. It is called only from the service getters, and only when their cached proxy is
        // still null.
        return new Retrofit.Builder()
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.vendor.example/portal-prod/")//线上
                .build();
    }

    /**
     * Creates a TLS context whose only trust manager is a MyTrustManager, seeded with a fresh
     * SecureRandom. If any step throws, the trace is printed and null is returned.
     */
    private SSLSocketFactory createSSLSocketFactory() {

        SSLSocketFactory ssfFactory = null;
        try {
            MyTrustManager myTrustManager = new MyTrustManager();
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{myTrustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * 只接受指定域名或证书对应指定域名的会话
     */
    HostnameVerifier hnv = (s, sslSession) -> {
        if ("api.vendorcloud.example".equals(s) || "api.vendor.example".equals(s) || "energy.vendor.example".equals(s) || "files.vendor.example".equals(s)) {
            return true;
        }
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        return hv.verify("api.vendorcloud.example", sslSession) || hv.verify("api.vendor.example", sslSession) || hv.verify("energy.vendor.example", sslSession) || hv.verify("files.vendor.example", sslSession);
    };


    /**
     * 校验系统信任链并固定服务器证书
     */
    public class MyTrustManager implements X509TrustManager {

        /**
         * Left empty: as a client, this manager only has to judge server chains.
         */
        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
            //check cert
            try {
                // First runs the chain through every system-default X509 trust manager; a
                // rejection by any of them propagates out of this method as CertificateException.
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
                // A null KeyStore makes the factory load the platform's default store of trusted
                // CAs.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                for (TrustManager trustManager : trustManagers) {
                    ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }

            // Pinning looks only at the leaf certificate, chain[0], and compares its subject and
            // issuer distinguished names as exact strings.
            X509Certificate certificate = chain[0];
            String Subject = certificate.getSubjectDN().getName();
            //固定服务器证书,Subject和Issuer不匹配则不通过
            String enn = "CN=*.vendor.example,O=Example Group Co.\\, Ltd.,L=Langfang,ST=Hebei,C=CN";
            String issuer = certificate.getIssuerDN().getName();
            String ennIssuer = "CN=Secure Site CA G2,OU=www.digicert.com,O=DigiCert Inc,C=US";

            String xinshidaiSubject = "CN=*.vendorcloud.example,O=示例云数据服务有限公司,OU=IT,L=上海,ST=上海,C=CN";
            String xinshidaiIssuer = "CN=GlobalSign RSA OV SSL CA 2018,O=GlobalSign nv-sa,C=BE";
            // Passes only when subject and issuer both match the same one of the two pairs; for
            // example, the first subject paired with the second issuer still throws. The
            // comparison is exact, so any change in DN formatting or attribute order also fails.
            if (!((enn.equals(Subject) && ennIssuer.equals(issuer)) || (xinshidaiSubject.equals(Subject) && xinshidaiIssuer.equals(issuer)))) {
                throw new java.security.cert.CertificateException();
            }
        }

        @Override
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
            // An empty array advertises no acceptable issuers.
            return new java.security.cert.X509Certificate[0];
        }
    }

    /**
     * 网络请求拦截器
     */
    public class BasicInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // 统一添加请求头拦截器
            Request.Builder headerBuilder = request.newBuilder();
            Map<String, String> headerParamsMap = new HashMap<>();
            // Each request gets fixed client headers: OS type 2, user type 1, the app version and
            // the API version.
            headerBuilder.addHeader("osType", "2");
            headerBuilder.addHeader("userType", "1");
            headerBuilder.addHeader("version", "1.4.81");
            headerBuilder.addHeader("apiVersion", "1.1");

            String url = request.url().toString();

            // Requests whose URL contains one of the login paths go out without tokens. For every
            // other request, each stored token is attached under its own header unless the stored
            // value is "0"; for example, a URL ending in business/loginByPhone gets no token
            // headers.
            if (!url.contains("business/loginByPhone") && !url.contains("business/login") && !url.contains("business/akeyLogin")) {
                if (!"0".equals(InfoPrefs.getData("user_token"))) {
                    headerBuilder.addHeader("x-serlink-token", InfoPrefs.getData("user_token"));
                }
                if (!"0".equals(InfoPrefs.getData("fanNen_token"))) {
                    headerBuilder.addHeader("x-fanneng-token", InfoPrefs.getData("fanNen_token"));
                }
            }

            //得到新的请求,新的请求会携带上述的请求头
            Request newRequest = headerBuilder.build();
            // Only the rebuilt request is passed on; its URL, method and body are unchanged.
            return chain.proceed(newRequest);
        }
    }

    /**
     * 登录服务
     */
    public ILoginApiServer iLoginApiServer() {
        // Lazily created and then cached, so later calls return the same proxy; the other service
        // getters follow the same pattern.
        if (null == iLoginApiServer) {
            iLoginApiServer = retrofit().create(ILoginApiServer.class);
        }
        return iLoginApiServer;
    }

    /**
     * 我的服务
     */
    public IMeApiServer iMeAPiServer() {
        if (null == iMeApiServer) {
            iMeApiServer = retrofit().create(IMeApiServer.class);
        }
        return iMeApiServer;
    }

    /**
     * 首页服务
     */
    public IHomeApiServer iHomeApiServer() {
        if (null == iHomeApiServer) {
            iHomeApiServer = retrofit().create(IHomeApiServer.class);
        }
        return iHomeApiServer;
    }

    public IServiceApiServer iServiceApiServer() {
        if (null == iServiceApiServer) {
            iServiceApiServer = retrofit().create(IServiceApiServer.class);
        }
        return iServiceApiServer;
    }

    public IMessageApiServer iMessageApiServer() {
        if (null == iMessageApiServer) {
            iMessageApiServer = retrofit().create(IMessageApiServer.class);
        }
        return iMessageApiServer;
    }

    /**
     * 函数对象持有者静态内部类
     */
    private static class SendCodeHelper {
        /**
         * Loaded only when getInstance first reads it, so the manager is built on demand and once
         * per class loader.
         */
        private static final ResquestManager INSTANCE = new ResquestManager();
    }
}
