package com.quatatra.frame.callback;

/**
 * Result of an HttpUtil upload or download, delivered on the main thread.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(String response);

    public abstract void onFail(String code, String msg);

    /**
     * Download result: the url and the saved File.
     */
    public void onSuccess(String url, Object obj) {
    }

    public void onFinished() {
    }
}
