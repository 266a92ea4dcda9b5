package com.quatatra.etamine.mvp.model.api;

import android.text.TextUtils;

import com.quatatra.frame.util.MemberUtils;

/**
 * H5 pages of users moved to the new system live under their own base address.
 */
public class H5Url {

    public static final String NEW_SYSTEM_H5_URL = Api.Env.url("etamine.h5.new.url", "etamine.h5.url", "new-h5.example/");

    public static String replaceNewSystemUrl(String url) {
        if (TextUtils.isEmpty(url) || MemberUtils.getUserInfo() == null || !MemberUtils.getUserInfo().isNewSystem()) {
            return url;
        }
        return url.replace(Api.BASE_H5_URL, NEW_SYSTEM_H5_URL);
    }
}
