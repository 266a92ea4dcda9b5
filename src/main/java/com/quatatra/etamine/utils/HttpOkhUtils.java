/*
 * Keeps one OkHttpClient in a lazily created singleton and runs download requests on it
 * asynchronously. Results arrive only through the Callback the caller passes in.
 */
package com.quatatra.etamine.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain OkHttp client for file downloads outside the Retrofit API.
 */
public class HttpOkhUtils {

    private static volatile HttpOkhUtils instance;
    private final OkHttpClient client;

    private HttpOkhUtils() {
        client = new OkHttpClient();
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static HttpOkhUtils getInstance() {
        if (instance == null) {
            synchronized (HttpOkhUtils.class) {
                if (instance == null) {
                    instance = new HttpOkhUtils();
                }
            }
        }
        return instance;
    }

    /**
     * enqueue returns at once, and the callback runs later on an OkHttp worker thread, not the
     * main thread.
     */
    public void download(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }
}
