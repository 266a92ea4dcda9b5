// Stand-in for the Alipay sign-in SDK (OpenAuthTask): just enough for the app's calls (no Alipay app or web sign-in).
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/**
 * No sign-in service: an account-auth request is granted at once and answers with code 9000 and the
 * auth code of one fixed test user.
 */
public class OpenAuthTask {
    private static final int OK = 9000;
    private static final String TEST_AUTH_CODE = "test-alipay-user";

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        if (callback == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("auth_code", TEST_AUTH_CODE);
        callback.onResult(OK, "授权成功", bundle);
    }
}
