/*
 * Shows a web page in the screen's WebView, using the default address unless the intent carries a
 * non-empty "web_url". initData prepares the request headers and WebView settings. setListeners
 * then installs the script bridge and title handling and loads the page with the current login
 * token. Back steps through web history before closing, and onDestroy deletes the WebView
 * databases, clears the cache and destroys the view.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.common.helps.WidgetHelp;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.widget.ObserWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class PrivacyPolicyActivity extends CustomBaseActivity {

    @BindView(R.id.webView_privacy)
    ObserWebView webView;
    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    private HashMap<String, String> tokenHM; //请求头
    private String webUrl = "https://protocol.example/userSecret.html";


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Status bar styling runs only on API 24 and later, and any exception there is printed and
        // ignored, so it cannot stop the screen from loading.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                BarUtils.setStatusBarVisibility(this, true);
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return R.layout.activity_privacypolicy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
                BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("web_url");
            // An empty or missing extra keeps the default address.
            if (!TextUtils.isEmpty(url)) {
                webUrl = url;
            }
        }
        toolbar.setOnBackClickListener(() -> finish());
        // Headers sent with every loadUrl: the client type, and the language from SPUtil,
        // defaulting to "zh-cn".
        tokenHM = new HashMap<>(16);
        tokenHM.put("app-client", "Android");
        tokenHM.put("app-language", SPUtil.getString("language", "zh-cn"));
        if (webView != null) {
            WidgetHelp.setWebviewSettings(webView);
        }
    }

    @Override
    protected void setListeners() {
        // Nothing is wired or loaded if either view failed to bind.
        if (null == webView || null == toolbar) {
            return;
        }
        // Makes this activity reachable from page scripts under the name h5_Android.
        webView.addJavascriptInterface(this, "h5_Android");//向网页暴露JS接口
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String str) {
                if (null != str) {
                    // A title containing "404" blanks the toolbar, and one containing "http"
                    // leaves the previous title so a raw address is not shown. Any other title is
                    // used as is.
                    if (str.contains("404")) {
                        toolbar.setTitle("");
                    } else if (!str.contains("http")) {
                        toolbar.setTitle(str);
                    }
                }
                super.onReceivedTitle(webView, str);
            }
        });
        goJumpUrl();
    }

    public void goJumpUrl() {
        // The token is read at each load, so a later call picks up a changed login.
        tokenHM.put("loginToken", MemberUtils.getToken());
        webView.loadUrl(webUrl, tokenHM);//请求web页面
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 返回上一层
     */
    private void backWebView() {
        // While the WebView has history, back goes to the previous page; only at the first page
        // does it close the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backWebView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void removeCookie() {
        try {
            // Deletion errors are only logged.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage());
        }
        if (webView != null) {
            // Clients are detached and JavaScript disabled before the cache is cleared and the
            // view destroyed.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            removeCookie();
            webView.destroy();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }
}
