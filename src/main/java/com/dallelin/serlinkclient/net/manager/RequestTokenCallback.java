package com.dallelin.serlinkclient.net.manager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求结果回调
 */

public abstract class RequestTokenCallback<T> implements Callback<HttpTokenResponse<T>> {
    /**
     * A missing body passes the HTTP status and message to onFailure. Code 200 passes the token field to onSuccess; any other code
     * passes the server's msg unchanged, with no login-expiry handling.
     */
    @Override
    public void onResponse(Call<HttpTokenResponse<T>> call, Response<HttpTokenResponse<T>> response) {
        HttpTokenResponse<T> result = response.body();
        if (result == null) {
            onFailure(response.code(), response.message());
        } else if (result.getCode() == 200) {  //获取服务器成功
            onSuccess(result.getToken(), result.getMsg());    //调用返回结果
        } else {
            onFailure(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onFailure(Call<HttpTokenResponse<T>> call, Throwable t) {
        onException(t);
    }

    protected abstract void onSuccess(T info, String msg);

    protected abstract void onFailure(int code, String msg);
    protected abstract void onException(Throwable e);
}
