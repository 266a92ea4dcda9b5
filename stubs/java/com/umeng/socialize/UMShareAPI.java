// Stand-in for the unserved Umeng share/sign-in library: just enough for the app's calls (no share or sign-in service).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * No platform sign-in service: a profile request is granted at once and answers with one fixed
 * test user of that platform (ids derived from the platform name).
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        String id = platform.name().toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("uid", "test-" + id + "-union");
        data.put("unionid", "test-" + id + "-union");
        data.put("openid", "test-" + id + "-open");
        data.put("name", "Test " + id + " user");
        data.put("gender", "男");
        data.put("iconurl", "");
        data.put("country", "CN");
        data.put("province", "Zhejiang");
        data.put("city", "Hangzhou");
        listener.onComplete(platform, 0, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
