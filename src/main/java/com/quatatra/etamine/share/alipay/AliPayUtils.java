/*
 * Wraps the Alipay SDK for account authorization. A lazily created shared instance starts the
 * OpenAuthTask flow with an auth URL built from APPID, and a static helper turns a result Bundle
 * into text.
 */
package com.quatatra.etamine.share.alipay;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;

import java.util.HashMap;
import java.util.Map;

public class AliPayUtils {
    private static final String TAG = AliPayUtils.class.getSimpleName();
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    private static AliPayUtils sInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AliPayUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AliPayUtils();
        }
        return sInstance;
    }

    /*
     * 开放认证
     */
    public void openAuthScheme(Activity activity, final OpenAuthTask.Callback callback) {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + APPID + "&scope=auth_user&state=init");
        new OpenAuthTask(activity).execute("alipay_login",
                OpenAuthTask.BizType.AccountAuth,
                bizParams, callback, true);
    }

    /**
     * Returns the text "null" for a null bundle. Otherwise it writes one key=>value line per
     * entry, in keySet order.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key + "=>" + bundle.get(key) + "\n");
        }
        return sb.toString();
    }
}
