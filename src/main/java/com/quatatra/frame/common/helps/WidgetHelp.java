/*
 * Holds an app-wide click debounce and a fixed set of WebView settings.
 */
package com.quatatra.frame.common.helps;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WidgetHelp {

    private static long lastClickTime;

    /**
     * Measures from the last accepted click, not the last tap: taps at 0, 300 and 600 ms return
     * false, true, false; synchronized because lastClickTime is static shared state.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void setWebviewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
