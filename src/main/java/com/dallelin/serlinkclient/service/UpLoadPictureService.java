/*
 * Uploads one image file to an image server as the multipart field "file", first getting an access
 * token when none is cached. A client binds, takes this instance from ServiceBinder.getService,
 * registers an UpPictureListener, then calls getToken(path), which either reuses the token field
 * or requests one and passes it on to uploadPicture. Both calls are asynchronous, and results
 * reach the caller only through the listener. Every request builds its own Retrofit and
 * OkHttpClient. Token failures are reported with code 1002, as are upload exceptions, while a
 * rejected upload passes on the server's code and clears the cached token.
 */
package com.dallelin.serlinkclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.dallelin.serlinkclient.bean.UpLoadPicture;
import com.dallelin.serlinkclient.net.body.login.TokenBody;
import com.dallelin.serlinkclient.net.manager.HttpResponse;
import com.dallelin.serlinkclient.net.manager.HttpTokenResponse;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.RequestTokenCallback;
import com.dallelin.serlinkclient.net.server.IMeApiServer;
import com.dallelin.serlinkclient.util.ConfigUrl;
import com.dallelin.serlinkclient.util.LoggerUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpLoadPictureService extends Service {

    private static final String TAG =UpLoadPictureService.class.getName();
    /**
     * This is only assigned after a successful token request. It is then reused for later uploads
     * until an upload is rejected by the server, which clears it.
     */
    private String token;
    /**
     * A single listener, which may be null; every callback checks it, so with none set all results
     * are dropped.
     */
    private UpPictureListener upPictureListener;
    private ServiceBinder mBinder = new ServiceBinder();

    /**
     * Android creates services through a public no-argument constructor, so this one has to stay.
     */
    public UpLoadPictureService(){

    }
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, so all clients share this instance and its cached
        // token.
        return mBinder;
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service does nothing extra; uploads happen only through calls on the bound
        // instance.
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * 用来返回Service实例
     */
    public class ServiceBinder extends Binder {

        /**
         * 提供外部调用得到当前Service
         */
        public UpLoadPictureService getService() {
            return UpLoadPictureService.this;
        }
    }

    //上传图片到服务器（只做上传图片功能）
    public void uploadPicture(String token, final String path) {
        // The path is not checked here; the file is read only when the request body is written.
        File file = new File(path);
        RequestBody requestFile =RequestBody.create(MediaType.parse("multipart/form-data"),file);
        // The server receives the file under the form field "file", named with the file's own
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",file.getName(),requestFile);
        Call<HttpResponse<UpLoadPicture>> call = retrofit("https://files.example").create(IMeApiServer.class).requestUpLoadPicture(token,body);
        call.enqueue(new RequestCallback<UpLoadPicture>() {
            @Override
            protected void onSuccess(UpLoadPicture data, String msg) {
                LoggerUtils.e(TAG, "上传成功：" + msg);
                if(upPictureListener!=null){
                    upPictureListener.requestUpPictureSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                LoggerUtils.e(TAG,"上传失败：code,"+code+",msg."+msg);
                // Dropping the token makes the next getToken call request a fresh one instead of
                // reusing a rejected token.
                UpLoadPictureService.this.token = null;
                if(upPictureListener!=null){
                    upPictureListener.requestPlanUploadFailure(code,msg);
                }
            }
            @Override
            protected void onException(Throwable t) {
                LoggerUtils.e(TAG,"上传失败：error:"+t.getMessage());
                if(upPictureListener!=null){
                    // Unlike onFailure, an exception keeps the cached token, and the caller always
                    // sees code 1002.
                    upPictureListener.requestPlanUploadFailure(1002,t.getMessage());
                }
            }
        });
    }
    /**
     * 获取登陆图片服务器token
     */
    public void getToken(final String path) {
        // The login body is built even when a cached token makes it unnecessary.
        TokenBody body = new TokenBody();
        body.setUsername("YOUR_USERNAME");
        body.setPassword("YOUR_PASSWORD");
        body.setProjectName("serlink_h5");
        // For example, on the first call the token is null, so a token request is sent; on a later
        // call the stored token is used and only the upload goes out.
        if(!TextUtils.isEmpty(token)){
            uploadPicture(token,path);
            return;
        }
        Call<HttpTokenResponse<Object>> call = retrofit("https://files.example").create(IMeApiServer.class).requestToken(body);
        call.enqueue(new RequestTokenCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                LoggerUtils.e(TAG, "获取成功");
                // If the token response text is empty, nothing is uploaded and the listener is
                // told of a token failure.
                if(data != null && !TextUtils.isEmpty(data.toString())){
                    // The token is cached before uploading so that later getToken calls skip the
                    // token request.
                    token =data.toString();
                    uploadPicture(data.toString(),path);
                } else if(upPictureListener!=null){
                    upPictureListener.requestPlanUploadFailure(1002,msg);
                }
            }
            @Override
            protected void onFailure(int code, String msg) {
                LoggerUtils.e(TAG,"获取失败：code,"+code+",msg."+msg);
                if(upPictureListener!=null){
                    upPictureListener.requestPlanUploadFailure(1002,msg);
                }
            }
            @Override
            protected void onException(Throwable t) {
                LoggerUtils.e(TAG,"获取失败：error:"+t.getMessage());
                if(upPictureListener!=null){
                    upPictureListener.requestPlanUploadFailure(1002,t.getMessage());
                }
            }

        });
    }

    /**
     * Replaces any earlier listener; only the most recent one is notified.
     */
    public void setUpPictureListener(UpPictureListener upPictureListener){
        this.upPictureListener =upPictureListener;
    }

    /**
     * Token and upload failures both arrive at requestPlanUploadFailure, and success hands over
     * the UpLoadPicture result typed as Object.
     */
    public interface UpPictureListener {

        void requestPlanUploadFailure(int code, String msg);

        void requestUpPictureSuccess(Object data);

    }
    /**
     * Builds a new Retrofit for each call, with the given base URL and Gson conversion of
     * responses.
     */
    private Retrofit retrofit(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .build();
        return retrofit;
    }

    /**
     * Interceptors run in the order they are added, so logging sees each request before the
     * ConfigUrl interceptor handles it; connect, read and write each time out after 20 seconds.
     */
    private final OkHttpClient okHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        //只记录请求行和响应行，不记录含凭据的请求头和请求体
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //设置连接超时时间
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(ConfigUrl.getIntance().hostInterceptor())
                //失败后尝试重连
                .retryOnConnectionFailure(true).build();
        return okHttpClient;
    }
}
