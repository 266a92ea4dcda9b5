// Stand-in for the unserved MVPArms library: the interceptor that applies the GlobalHttpHandler and logs at the chosen level.
package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private static final long MAX_TEXT_BODY = 1024 * 1024;

    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, Level level) {
        mHandler = handler;
        mLevel = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            Log.d(TAG, "--> " + request.method() + " " + request.url());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        String body = readText(response);
        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url()
                    + " (" + (System.nanoTime() - start) / 1000000 + "ms)\n" + body);
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(body, chain, response);
        }
        return response;
    }

    /**
     * The body as text without consuming it, or "" when there is none or it is not text.
     */
    private static String readText(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return "";
        }
        MediaType type = body.contentType();
        if (type != null) {
            String subtype = type.subtype().toLowerCase();
            boolean text = "text".equals(type.type()) || subtype.contains("json")
                    || subtype.contains("xml") || subtype.contains("x-www-form-urlencoded");
            if (!text) {
                return "";
            }
        }
        // Unlike MVPArms, which reads the whole buffered body, this stub copies at most 1 MiB
        // (MAX_TEXT_BODY), so longer text is cut short both in the log and in the httpResult
        // handed to the GlobalHttpHandler.
        return response.peekBody(MAX_TEXT_BODY).string();
    }
}
