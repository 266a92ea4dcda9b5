/*
 * Builds OkHttp requests on one shared client and reports every outcome back through an
 * HttpCallback posted to the main looper. upLoadFile and upLoadVoiceFile differ only in the media
 * type given to file parts, and both go through upload. upload turns the parameter map into a
 * multipart form, adds the accessToken header from MemberUtils and posts it. downLoadFile sends a
 * plain GET and streams the body into a file. Network errors, non-2xx statuses and write errors
 * all go through fail, and success paths call onSuccess before onFinished.
 */
package com.quatatra.frame.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatatra.frame.callback.HttpCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart uploads and file downloads outside Retrofit. A map value naming an existing file is
 * sent as that file, every other value as a form field. Callbacks run on the main thread.
 */
public class HttpUtil {

    /**
     * Shared by all calls so connections and threads are pooled; OkHttp runs enqueued callbacks on
     * its own worker threads, not the UI thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * The enqueue callbacks below arrive on background threads, so results are handed to callers
     * through this handler on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void upLoadFile(Context context, String url, Map<String, String> params, HttpCallback callback) {
        upload(url, params, MediaType.parse("image/*"), callback);
    }

    public static void upLoadVoiceFile(Context context, String url, Map<String, String> params, HttpCallback callback) {
        upload(url, params, MediaType.parse("application/octet-stream"), callback);
    }

    private static void upload(String url, Map<String, String> params, MediaType fileType, final HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty text field rather than skipped.
            String value = entry.getValue() == null ? "" : entry.getValue();
            File file = new File(value);
            // Example: {"avatar": "/sdcard/a.jpg"} with that file present becomes a file part
            // named a.jpg, while {"avatar": "abc"} or an empty value is sent as text.
            if (!value.isEmpty() && file.isFile()) {
                body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(fileType, file));
            } else {
                body.addFormDataPart(entry.getKey(), value);
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .addHeader("accessToken", MemberUtils.getToken())
                .post(body.build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellations report code "-1" with the
                // exception message.
                fail(callback, "-1", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks, consumes the body once and closes it, so it is read here on the
                // OkHttp thread before anything is posted.
                final String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    // A non-2xx reply reports its status as text, e.g. "500", with the response
                    // body as the message.
                    fail(callback, String.valueOf(response.code()), text);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(text);
                        callback.onFinished();
                    }
                });
            }
        });
    }

    /**
     * Saves the url's content as dir/fileName and hands the File to onSuccess(url, file).
     */
    public static void downLoadFile(Context context, final String url, String dir, String fileName, final HttpCallback callback) {
        // The target is resolved before the request so the callback can hand this same File to
        // onSuccess.
        final File target = new File(dir, fileName);
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "-1", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed before failing so the connection is released;
                // response.message() is the HTTP reason phrase.
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    fail(callback, String.valueOf(response.code()), response.message());
                    return;
                }
                // Missing directories are created first; FileOutputStream then overwrites any
                // existing file of that name.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // try-with-resources closes both streams even when a read or a write throws.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    // After a write error the partly written file stays on disk and the caller
                    // gets code "-1".
                    fail(callback, "-1", e.getMessage());
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(url, target);
                        callback.onFinished();
                    }
                });
            }
        });
    }

    /**
     * Common failure path: onFail and then onFinished, both run on the main thread.
     */
    private static void fail(final HttpCallback callback, final String code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
                callback.onFinished();
            }
        });
    }
}
