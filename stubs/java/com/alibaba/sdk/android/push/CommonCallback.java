// Stand-in for the unserved Aliyun mobile push library: just enough for the app's calls (no push service).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
