/*
 * Base Retrofit callback that unwraps an HttpResponse envelope and routes it to one of three
 * abstract hooks: onSuccess for server code 200, onFailure for other server codes or for HTTP
 * error bodies, and onException for transport errors or unreadable error bodies.
 */
package com.dallelin.serlinkclient.net.manager;

import android.text.TextUtils;

import com.dallelin.serlinkclient.util.EventBusUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求结果回调
 */

public abstract class RequestCallback<T> implements Callback<HttpResponse<T>> {
    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        HttpResponse<T> result = response.body();

        if (result != null) {
            if (result.getCode() == 200) {  //获取服务器成功
                onSuccess(result.getData(), result.getMsg());    //调用返回结果
            } else {
                //判断用户身份失效
                EventBusUtils.getIntance().userOutLoginMsg(result.getCode());
                // Every non-200 code is first reported through EventBusUtils; codes 401, 403 and
                // 407 then get a fixed re-login message, and other codes get the server msg, or a
                // generic message when msg is empty.
                if (result.getCode() == 401 || result.getCode() == 403 || result.getCode() == 407) {//登录状态失效
                    onFailure(result.getCode(), "登录状态已失效 请重新登录");
                }else if (TextUtils.isEmpty(result.getMsg())) {
                    onFailure(result.getCode(), "请求失败,请稍后重试");
                }else {
                    onFailure(result.getCode(), result.getMsg());
                }
            }
        } else {
            try {
                // With no parsed body, the error body is read as JSON and its non-empty msg is
                // passed along with the HTTP status rather than a server code. A null error body,
                // non-JSON text or a read failure lands in the catch.
                JSONObject  jsonObject = new JSONObject(response.errorBody().string());
                if (jsonObject.has("msg")&& !TextUtils.isEmpty(jsonObject.getString("msg"))){
                    onFailure(response.code(), jsonObject.getString("msg"));
                }else {
                    onFailure(response.code(), "请求失败,请稍后重试");
                }
            } catch (Exception e) {
                ResponeThrowable exception = new ResponeThrowable(e);
                // The text goes into the public field, not into the Throwable's own message, so
                // handlers must read this field.
                exception.message = "请求失败,请稍后重试";
                onException(exception);
            }

        }
    }

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable t) {
        onException(t);
    }

    protected abstract void onSuccess(T info, String msg);

    protected abstract void onFailure(int code, String msg);
    protected abstract void onException(Throwable e);

    public static class ResponeThrowable extends Exception {
        public String message;

        public ResponeThrowable(Throwable throwable) {
            super(throwable);
        }
    }
}
