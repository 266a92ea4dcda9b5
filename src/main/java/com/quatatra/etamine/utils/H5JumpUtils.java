package com.quatatra.etamine.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.H5Url;

/**
 * Opens a web page asked for by a Flutter or H5 page in the app's web screen.
 */
public class H5JumpUtils {

    public static void openNewPage(String url, Context context) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, MarketDetailActivity.class);
        intent.putExtra("web_url", H5Url.replaceNewSystemUrl(url));
        context.startActivity(intent);
    }
}
