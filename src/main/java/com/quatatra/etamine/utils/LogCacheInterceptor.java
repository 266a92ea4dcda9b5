package com.quatatra.etamine.utils;

import android.content.Context;

import com.quatatra.etamine.BuildConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes each request and its result code to the app log in builds with LOG_DEBUG.
 */
public class LogCacheInterceptor implements Interceptor {

    public LogCacheInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (BuildConfig.LOG_DEBUG) {
            LogUtils.debug(request.method() + " " + request.url() + " -> " + response.code());
        }
        return response;
    }
}
