// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: the chainable request (url, tag, headers, params) and its execution.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    /** Parameters in order; a key may repeat (addUrlParams). */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    /** Sets one parameter (replacing an earlier value of the key); a null value is left out. */
    public R params(String key, Object value) {
        if (key != null && value != null) {
            List<String> list = new ArrayList<>();
            list.add(String.valueOf(value));
            params.put(key, list);
        }
        return (R) this;
    }

    /** Adds each value under the same key. */
    public R addUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            List<String> list = params.get(key);
            if (list == null) params.put(key, list = new ArrayList<>());
            list.addAll(values);
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    protected HttpUrl buildUrl(boolean withParams) {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        if (withParams) {
            for (Map.Entry<String, List<String>> e : params.entrySet())
                for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        return b.build();
    }

    protected abstract okhttp3.Request generateRequest();

    /** Enqueues the call on OkGo's client; the callback runs on the main thread. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(() -> callback.onStart(this));
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (final RuntimeException e) {
            deliver(callback, Response.<T>error(null, null, null, e));
            return;
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(null, call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    T body = callback.convertResponse(response);
                    // This stub turns every status outside 2xx into an error, converting the body
                    // first; OkGo itself fails only on 404 and statuses of 500 or more, without
                    // converting, and passes other statuses to onSuccess.
                    deliver(callback, response.isSuccessful() ? Response.success(body, call, response)
                            : Response.error(body, call, response, new IOException("HTTP " + response.code())));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(null, call, response, t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
