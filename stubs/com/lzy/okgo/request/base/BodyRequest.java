// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: a request with a body: the form params, or the body given by upRequestBody/upJson.
package com.lzy.okgo.request.base;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return (R) this;
    }

    public R upJson(String json) {
        requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (requestBody != null) return requestBody;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet())
            for (String v : e.getValue()) form.add(e.getKey(), v);
        return form.build();
    }
}
