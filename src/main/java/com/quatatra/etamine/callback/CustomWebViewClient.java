/*
 * Three WebView hooks share the activity and refresh layout given at construction. URL loading
 * sends non-web schemes to an ACTION_VIEW intent, and the page start and finish callbacks turn the
 * spinner on and off.
 */
package com.quatatra.etamine.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Keeps http(s) pages in the WebView, hands other schemes (tel:, bank apps...) to the system, and
 * shows the refresh spinner while a page loads.
 */
public class CustomWebViewClient extends WebViewClient {

    private final Activity activity;
    private final SwipeRefreshLayout refreshLayout;
    /**
     * Gates only turning the spinner on; onPageFinished turns it off whenever a layout exists,
     * whatever this flag says.
     */
    private final boolean isShowRefresh;

    public CustomWebViewClient(Activity activity, SwipeRefreshLayout refreshLayout, boolean isShowRefresh) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
        this.isShowRefresh = isShowRefresh;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself, and a null URL is left to it as
        // well. For example, an https page stays in the view, while "tel:123" goes to the system.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (isShowRefresh && refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
