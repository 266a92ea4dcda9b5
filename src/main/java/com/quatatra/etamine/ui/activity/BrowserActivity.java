/*
 * Shows a web page named by intent extras in a WebView and lets the page drive the screen through
 * methods exposed to JavaScript as h5_Android. Bridge calls arrive off the main thread, so each
 * posts a message code to handler, which does the UI work: finishing, toggling pull-to-refresh,
 * going home, or running a wallet-token script only on a page of the same origin as the start URL.
 * setListeners wires the clients and loads the URL with extra headers, and the chrome client feeds
 * the progress bar and routes file choosers through onActivityResult. Long-press image saving goes
 * through a storage permission check, then a local decode or a download, then an optional share
 * intent.
 */
package com.quatatra.etamine.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.callback.CustomWebViewClient;
import com.quatatra.etamine.constants.H5;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.data.event.RefreshEvent;
import com.quatatra.etamine.mvp.model.bean.JsonBean;
import com.quatatra.etamine.ui.dialog.ItemLongClickedPopWindow;
import com.quatatra.frame.callback.HttpCallback;
import com.quatatra.frame.common.helps.WidgetHelp;
import com.quatatra.frame.util.BitmapUtil;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.FileUtil;
import com.quatatra.frame.util.HttpUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ObserWebView;
import com.quatatra.frame.widget.VpSwipeRefreshLayout;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BrowserActivity extends CustomBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.webView)
    ObserWebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh)
    VpSwipeRefreshLayout refresh;
    @BindView(R.id.progressBar)
    ProgressBar pb;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    private String title = "";
    private String webUrl = "";
    private boolean isShare = false;
    private Drawable sharDrawable;
    private int jsIsCallRefresh = 0;
    private int isJsToken = 1;
    /**
     * Extra HTTP headers sent with each goJumpUrl load: client type, the language stored under
     * "language" (default zh-cn) and, added at load time, the login token.
     */
    private HashMap<String, String> tokenHM;

    /**
     * Message codes handled by handler; the JS bridge methods post these instead of touching views
     * from the bridge thread.
     */
    private final static int APP_GO_BACK_WEB_VIEW = 303;//返回键返回
    private final static int APP_REFRESH_CAN_REFRESH = 304;//设置能否刷新
    private final static int APP_REFRESH_WEB = 306;//webView刷新
    private final static int JS_OPEN_APP_INDEX = 207;


    private ItemLongClickedPopWindow longClickedPopWindow;
    private String longClickUrl = "";
    private boolean shareLocal = false;



    /**
     * Public codes sharing the same what-space as the private ones above, so every value must stay
     * distinct in handler's switch.
     */
    public final static int JS_FINISH_PAGE = 312;//H5通知app关闭页面
    public final static int JS_LOGIN_OUT = 311;//调用APP 登出方法
    public final static int JS_APP_2_H5_WALLET_TOKEN = 313;//将钱包Token回传给H5

    /***********************************文件上传*******************************************/
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending chooser callback for the newer WebView API, taking an array of Uris; mUploadMessage
     * serves the single-Uri callbacks. onActivityResult prefers this one when both are set and
     * clears whichever it answers.
     */
    public ValueCallback<Uri[]> mUploadMessages;//5.0及以上
    /**
     * Request code that onActivityResult matches to recognise a page file-chooser result.
     */
    public final static int REQUEST_FILE_PICKER = 1;
    /***********************************文件上传*******************************************/
    private boolean isFromWallet;


    /**
     * Set by appCanRefresh from the page; only the value 1 enables the swipe layout when
     * APP_REFRESH_CAN_REFRESH is handled.
     */
    private int isCanRefresh = 0;//1代表可以刷新控件,0 代表不可以刷新
    /**
     * Absolute path of the last saved or downloaded long-pressed image; shareSingleImage reads it,
     * so it must be set before sharing.
     */
    private String storeImagePath = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_browser;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height to the refresh layout, keeping the page
        // below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(refresh);
        // Headers are prepared here; the login token is added later in goJumpUrl so it reflects
        // the token at load time.
        tokenHM = new HashMap<>(16);
        tokenHM.put("app-client", "Android");
        tokenHM.put("app-language", SPUtil.getString("language", "zh-cn"));
        WidgetHelp.setWebviewSettings(webView);
        initData();

    }

    private void initData() {
        sharDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_share_right);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first.
        sharDrawable.setBounds(0, 0, sharDrawable.getMinimumWidth(), sharDrawable.getMinimumHeight());
        tvRight.setCompoundDrawables(sharDrawable, null, null, null);
        title = getIntent().getStringExtra("title");
        // A missing title extra becomes an empty string so the title bar never receives null.
        title = title == null ? "" : title;
        tvTitleBar.setText(title);//web title
        ivClose.setVisibility(View.VISIBLE);

        webUrl = getIntent().getStringExtra("url");
        // Token substituted into the page's getToken reply; key_from_wallet switches Back to
        // running H5.JS_BACK_PAGE in the page.
        wallToken = getIntent().getStringExtra("key_wallet_token");
        isFromWallet = getIntent().getBooleanExtra("key_from_wallet", false);

        isShare = getIntent().getBooleanExtra("browser_share", false);//是否需要分享
        if (isShare) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void setListeners() {
        // Pull-to-refresh stays off until the page enables it through appCanRefresh(1).
        refresh.setEnabled(false);
        //初始化WebViewClient
        client = new CustomWebViewClient(this, refresh, false);
        //告诉浏览器，当需要从一个网页跳到另一个网页时，目标 网页仍然在当前WebView中显示
        webView.setWebViewClient(client);
        // 设置setWebChromeClient对象
        webView.setWebChromeClient(new CustomChromeClient());
        // 点击下载功能,不做下载，跳外部浏览器
        webView.setDownloadListener(new CustomDownLoadListener());
        //和js交互时候用
        webView.addJavascriptInterface(this, "h5_Android");

        // A missing URL ends the screen with an error toast; a URL containing "tel:" anywhere
        // opens the dialer and closes this screen; any other URL is loaded with headers.
        if (!StringUtils.isEmpty(webUrl)) {
            if (webUrl.contains("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(webUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startActivity(intent);
                finish();
            } else {
                goJumpUrl();
            }
        } else {
            ToastUtils.showShort(R.string.lib_down_load_error);
            finish();
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Debounces rapid repeated taps.
        if (WidgetHelp.isFastDoubleClick()) return;
        // Both popup actions dismiss the popup and run the same permission-then-download path;
        // shareLocal decides whether the saved image is shared afterwards.
        switch (v.getId()) {
            case R.id.tv_save_img:
                shareLocal = false;
                longClickedPopWindow.dismiss();
                easyPermissions();
                break;
            case R.id.tv_share:
                longClickedPopWindow.dismiss();
                shareLocal = true;
                easyPermissions();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_right})
    public void onViewClicked(View view) {
        if (WidgetHelp.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                break;
        }
    }


    //h5识别打开
    public void goJumpUrl() {
        // The token is read on every call and put into the shared map, replacing any earlier
        // loginToken header.
        tokenHM.put("loginToken", MemberUtils.getToken());
        webView.loadUrl(webUrl, tokenHM);
        LogUtils.i(webUrl);
    }

    //h5 回到app首页
    @JavascriptInterface
    public void appIndex() {
        LogUtils.d("appIndex===appIndex");
        // Bridge calls run on a JavaScript thread, not the main thread, so navigation is left to
        // handler.
        handler.sendEmptyMessage(JS_OPEN_APP_INDEX);
    }

    @JavascriptInterface
    public void appCanRefresh(int canRefresh) {
        LogUtils.d("refresh===" + canRefresh);
        isCanRefresh = canRefresh;
        // The 500 ms delay defers the layout change; each call posts its own message, but every
        // message reads isCanRefresh when it runs, so the last value set wins.
        handler.sendEmptyMessageDelayed(APP_REFRESH_CAN_REFRESH, 500);
    }

    @JavascriptInterface
    public void closeWeb(String msg) {
        LogUtils.i("closeWeb==" + msg);
        handler.sendEmptyMessage(JS_FINISH_PAGE);
    }

    @JavascriptInterface
    public void closePaymentWeb(String msg) {
        LogUtils.i("closePaymentWeb==" + msg);
        // Posts RefreshEvent(true) on the event bus before closing, so listeners can refresh;
        // closeWeb closes without it.
        EventBusUtil.post(new RefreshEvent(true));
        handler.sendEmptyMessage(JS_FINISH_PAGE);
    }

    private String wallToken;

    @JavascriptInterface
    public void getToken(String msg) {
        LogUtils.i("getToken==" + msg);

        //解析H5给过来的值
        JsonBean bean = GsonUtils.fromJson(msg, JsonBean.class);
        // If parsing yields no bean or no data, the page gets no reply; otherwise the data's token
        // is replaced with wallToken, reserialized and formatted into the H5.JS_APP_2_H5 template
        // as a script.
        if (bean != null && bean.getData() != null) {
            //将Token key 赋值
            bean.getData().setToken(wallToken);
            //转换成JSON 格式
            String tokenJosn = GsonUtils.toJson(bean);
            //格式化成回传给H5的字符串
            String jsMethodInfo = String.format(H5.JS_APP_2_H5, tokenJosn);
            // The script string travels in obj so handler can load it on the main thread.
            Message msg1 = new Message();
            msg1.what = JS_APP_2_H5_WALLET_TOKEN;
            msg1.obj = jsMethodInfo;
            handler.sendMessage(msg1);
        }

    }

    @JavascriptInterface
    public void appFinishPage() {
        LogUtils.d("=======appFinishPage======");
        handler.sendEmptyMessage(JS_FINISH_PAGE);
    }

    //登出
    @JavascriptInterface
    public void jsCallAppLoginOut() {
        LogUtils.d("======jsCallAppLoginOut");
        handler.sendEmptyMessage(JS_LOGIN_OUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            switch (msg.what) {
                case APP_GO_BACK_WEB_VIEW://返回键返回
                    backWebView();
                    break;
                case JS_APP_2_H5_WALLET_TOKEN:
                    String jsMethodName = (String) msg.obj;
                    // The script runs only while the WebView's current URL matches webUrl in
                    // scheme, host and port; after the page navigates elsewhere, the message is
                    // dropped.
                    if (webView == null || !isSameOrigin(webView.getUrl())) {
                        break;
                    }
                    LogUtils.i("jsMethodName==" + jsMethodName);
                    webView.loadUrl(jsMethodName);
                    break;

                case JS_FINISH_PAGE:
                    finish();
                    break;
                case JS_LOGIN_OUT:
                    break;
                case APP_REFRESH_CAN_REFRESH:
                    // Value 1 enables the swipe layout; any other value disables it.
                    refresh.setEnabled(isCanRefresh == 1);
                    break;

                case APP_REFRESH_WEB:
                    LogUtils.d("APP_REFRESH_WEB===" + webView.getUrl());
                    // Scrolls to the top before onRefresh reloads the current URL.
                    webView.scrollTo(0, 0);
                    onRefresh();
                    break;

                case JS_OPEN_APP_INDEX://回到主页
                    openActivityThenKill(MainNewActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_PICKER) {
            // With no callback pending, the result isn't for a page chooser and nothing is
            // answered.
            if (mUploadMessage == null && mUploadMessages == null) {
                return;
            }
            // A cancel or missing data yields null, which tells the page that no file was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadMessages != null) {//这里是针对从文件中选择
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {//这里是针对从摄像头中选择
                mUploadMessage.onReceiveValue(result);
                // Cleared after answering so a later result isn't sent to a spent callback.
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_PICKER || mUploadMessages == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // With several picks, clipData holds one Uri per item; if the intent also has a
                // data string, a one-element array from it replaces that array. Example: three
                // items and no data string give an array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Delivered even when null on cancel, then cleared so the next chooser request sets a
        // fresh callback.
        mUploadMessages.onReceiveValue(results);
        mUploadMessages = null;
    }


    // 判断当前页面是否与打开的页面同源
    private boolean isSameOrigin(String url) {
        // Empty URLs, or a start URL without a host, give false. Example: a start URL with no port
        // and a current URL naming :443 give ports -1 and 443, so they differ.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(webUrl)) return false;
        Uri current = Uri.parse(url);
        Uri origin = Uri.parse(webUrl);
        return origin.getHost() != null && origin.getHost().equalsIgnoreCase(current.getHost())
                && StringUtils.equalsIgnoreCase(origin.getScheme(), current.getScheme())
                && origin.getPort() == current.getPort();
    }

    // WebView回退方法封装
    private void backWebView() {
        // Steps back through the WebView history first; finishes the screen only when there is
        // nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads only when the WebView has a non-empty current URL.
        if (webView != null) {
            if (!StringUtils.isEmpty(webView.getUrl())) {
                LogUtils.i(webView.getUrl());
                webView.reload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Wallet pages handle Back themselves through H5.JS_BACK_PAGE instead of history
        // navigation.
        if (isFromWallet) {
            webView.loadUrl(H5.JS_BACK_PAGE);
        } else  {
            backWebView();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void removeCookie() {
        // 删除WebView数据库并清理缓存, 然后销毁WebView
        try {
            // Deletion errors are logged and don't stop the WebView teardown that follows.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        if (webView != null) {
            // Detaches both clients, turns off JavaScript and clears the cache, including disk
            // files (true), before destroying the view.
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
        // Drops pending messages, such as the delayed refresh toggle, so none runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void easyPermissions() {
        // Runtime permission requests apply from API 23; below that, storage access is granted at
        // install, so the download starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                downLoadImg();
            } else {
                // Request code 1001 ties the user's answer to onPermissionsGranted and
                // onPermissionsDenied.
                EasyPermissions.requestPermissions(this, getString(R.string.need_permissions_album_please_agree), 1001, perms);
            }
        } else {
            downLoadImg();
        }
    }


    /**
     * 下载图片
     */
    private void downLoadImg() {
        // The loading dialog is dismissed in both branches: after a local save, or by the download
        // callbacks.
        showLodingDialog();
        if (longClickUrl.startsWith("data:image/png;base64,") || longClickUrl.startsWith("data:image/*;base64,")) {
            Bitmap bitmap = stringToBitmap(longClickUrl);
            File saved = BitmapUtil.saveImage(mContext, bitmap);
            dissmissDialog();
            // A null file means nothing was stored, so an error toast ends the flow without
            // sharing.
            if (saved == null) {
                ToastUtils.showShort(R.string.lib_down_load_error);
                return;
            }
            storeImagePath = saved.getAbsolutePath();
            if (shareLocal) {
                shareSingleImage();
            }
        } else {
            LogUtils.i("webviewdown-->" + longClickUrl);
            String filename = FileUtil.createImgFileNamePng();
            String filepath = FileUtil.createFilePath();
            // Asynchronous download to a generated PNG name in FileUtil's directory; results
            // arrive in the callbacks below.
            HttpUtil.downLoadFile(mActivity, longClickUrl, filepath, filename, new HttpCallback() {
                @Override
                public void onFail(String code, String msg) {
                    // Only shows the message; the dialog is dismissed by onFinished.
                    ToastUtil.show2Txt(msg);
                }

                @Override
                public void onSuccess(String url, Object obj) {
                    dissmissDialog();
                    File file = (File) obj;
                    storeImagePath = file.getAbsolutePath();
                    // Registers the file with the gallery, then shows a toast formatted with the
                    // saved path.
                    BitmapUtil.updateGallery(mContext, file);
                    ToastUtils.showShort(R.string.str_img_save_phone_path, storeImagePath);
                    if (shareLocal) {
                        shareSingleImage();
                    }
                }

                @Override
                public void onSuccess(String url) {

                }

                @Override
                public void onFinished() {
                    dissmissDialog();
                }
            });
        }

    }


    /**
     * 分享
     */
    private void shareSingleImage() {
        Uri imageUri = UriUtils.file2Uri(new File(storeImagePath));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);// 设置分享行为
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);// 添加分享内容
        shareIntent.setType("image/*");// 设置分享内容的类型
        startActivity(Intent.createChooser(shareIntent, ""));// 创建分享对话框
    }


    /*****************************************************sdcard相关权限**********************************************************/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 权限申请成功回调
        if (1001 == requestCode && perms.size() == 2) {
            // The download resumes only when both storage permissions of request 1001 appear in
            // the granted list.
            downLoadImg();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (1001 == requestCode && perms.size() == 2) {
            // The settings hint shows only when both permissions were denied.
            ToastUtils.showShort(R.string.please_settings_phone_open_permissions);
        }
    }
    /**
     * base64转为bitmap
     */
    public Bitmap stringToBitmap(String string) {

        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            // The text after the first comma is decoded as Base64. A string with no comma throws
            // an index error, which is caught along with decode errors and leaves null;
            // undecodable bytes also give null from BitmapFactory.
            byte[] bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //处理返回
    CustomWebViewClient client;
    /**
     * Handles progress, file choosers and geolocation for the page; the chooser overrides store
     * the page's callback in activity fields so onActivityResult can answer it.
     */
    private class CustomChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pb != null) {
                pb.getProgress();
                pb.setProgress(newProgress);
                // At 100 the load is done: the bar is hidden, the refresh spinner stopped, and
                // focus given to the WebView so its inputs take touch and keys.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                    refresh.setRefreshing(false);
                    view.setFocusableInTouchMode(true);
                    view.setFocusable(true);
                    view.requestFocus();
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
            }
        }

        // For Android >= 5.0 文件上传
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView this screen will answer filePathCallback, which
            // onActivityResultAboveL does.
            mUploadMessages = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    BrowserActivity.REQUEST_FILE_PICKER);
            return true;
        }

        //For Android 3.0+ 文件上传
        public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
            // Older single-Uri callback, answered directly in onActivityResult with the picked Uri
            // or null.
            BrowserActivity.this.mUploadMessage = uploadMsgs;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    BrowserActivity.REQUEST_FILE_PICKER);
        }


        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // Grants location to the requesting origin for this prompt; the last argument false
            // means the grant isn't retained.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // For Android  > 4.1.1
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            // Same chooser flow as above; the capture hint is ignored and any file type is
            // offered.
            BrowserActivity.this.mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    BrowserActivity.REQUEST_FILE_PICKER);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

    }


    // 点击下载功能,不做下载，跳外部浏览器
    private class CustomDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {

            // Downloads are handed to an app that can view the URL; if none can, startActivity
            // throws and the error toast is shown.
            try {
                // 通知外部浏览器进行处理 即在外部浏览器进行下载
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                LogUtils.e("onDownloadStart", e.getMessage());
                ToastUtils.showShort(R.string.lib_down_load_error);
            }

        }

    }
}
