// Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: POST with the params as a form body, unless a body was given (then the params go in the query).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(buildUrl(requestBody != null)).headers(headers.build()).tag(tag)
                .post(generateRequestBody()).build();
    }
}
