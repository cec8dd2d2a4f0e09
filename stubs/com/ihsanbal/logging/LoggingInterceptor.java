// Stand-in for LoggingInterceptor 3.x (com.ihsanbal.logging), not served by any registry:
// logs each request line and response code (and headers for HEADERS/BODY) to android.util.Log.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (builder.level == Level.NONE) return chain.proceed(request);
        // BODY logs the same as HEADERS in this stub; the real interceptor also prints the request
        // and response bodies at BODY.
        boolean headers = builder.level == Level.HEADERS || builder.level == Level.BODY;
        log("--> " + request.method() + " " + request.url() + (headers ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)"
                + (headers ? "\n" + response.headers() : ""));
        return response;
    }

    private void log(String msg) {
        Log.println(builder.type, builder.tag, msg);
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private int type = Log.INFO;
        private String tag = "LoggingI";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** @param type an android.util.Log priority, e.g. Log.INFO */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
