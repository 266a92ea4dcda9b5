/*
 * Hosts an H5 goods or community page in a WebView and lets that page call native code through a
 * JavaScript bridge registered as "share". Intent extras, usually set by startGoodsDetail or
 * startGoodsDetailByUrl, decide whether the toolbar, compare bar and cart badge show. initData
 * builds a JSON login and device payload and stores it as a cookie for the start URL, then
 * setListeners attaches the WebView clients and loads the page. Bridge calls open order, inquiry
 * and login screens, post EventBus refresh events, start shares, or ask the injected presenter for
 * customer-service or cart data, whose replies arrive in response and responseShoppingCarList. A
 * keyboard callback slides the WebView up when the keyboard would cover the last touched point,
 * and a black full-screen container hosts HTML video.
 */
package com.quatatra.etamine.market;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerServiceGoodsComponent;
import com.quatatra.etamine.di.module.ServiceGoodsModule;
import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;
import com.quatatra.etamine.mvp.data.event.RefreshLikeGoodsEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartCountEvent;
import com.quatatra.etamine.mvp.data.event.ShoppingCarBuyNumEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.CartToInquiryBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ServiceGoodsBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.presenter.ServiceGoodsPresenter;
import com.quatatra.etamine.mvp.ui.activity.ConfirmInquiryActivity;
import com.quatatra.etamine.mvp.ui.activity.ConfirmOrderActivity;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;
import com.quatatra.etamine.mvp.ui.popwindow.MoreFunctionPop;
import com.quatatra.etamine.share.MarketSharePop;
import com.quatatra.etamine.share.ShareListener;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.utils.KeyboardMgr;
import com.quatatra.etamine.utils.ScreenUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.event.CircleListRefreshEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives the share callbacks, the share-board listener, the keyboard show and hide
 * callbacks and the presenter's view callbacks, so all of them read and write the same fields
 * below.
 */
public class MarketDetailActivity extends CustomBaseActivity<ServiceGoodsPresenter> implements UMShareListener, ShareListener, KeyboardMgr.Callback, ServiceGoodsContract.View {

    /**
     * Directory names passed to getDir in InitWebViewSetting, one for the geolocation database and
     * one for the app cache, both opened in private mode.
     */
    public static final String GPS_DB_FILE_NAME = "webview_gps";
    public static final String CACHE_FILE_NAME = "webview_cache";
    @BindView(R.id.ivBack)
    ImageView mBackIv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.marketdetail_layout)
    LinearLayout marketdetailLayout;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.webView_detail)
    WebView webView;
    @BindView(R.id.pbPro)
    ProgressBar mProgressBar;
    @BindView(R.id.ivShare)
    ImageView mShareIv;
    @BindView(R.id.iv_goods_more)
    ImageView mGoodsMore;
    @BindView(R.id.iv_goods_share)
    ImageView mGoodsShareIv;
    @BindView(R.id.iv_goods_publish)
    ImageView mGoodsPublishIv;
    @BindView(R.id.iv_goods_back)
    ImageView mGoodsBackIv;
    @BindView(R.id.iv_goods_compare)
    ImageView mGoodsCompareIv;
    @BindView(R.id.tv_shoppingCar_number)
    TextView tvShoppingCarNumber;
    /**
     * Made visible in initData when either the showCompare or the showShoppingCar extra is true.
     */
    @BindView(R.id.cl_goods_detail_bar)
    View mGoodsDetailBarView;

    /**
     * Created on the first tap of the more button and then reused, so later taps only toggle it.
     */
    protected MoreFunctionPop mMorePop;
    /**
     * Share state filled by the page's bridge calls or by the share board and read by toShare; an
     * empty mShareUrl falls back to webUrl there.
     */
    private SHARE_MEDIA mShareType;
    private ShareAction mShareAction;
    private String mShareUrl;
    private String mTitle;
    private String mThumbUrl;
    private String mDes;
    private KeyboardMgr mKeyboardMgr;
    /**
     * Pixel values for OnShowKeyboard: the last reported keyboard height and the raw screen Y of
     * the latest touch on the WebView.
     */
    private int mKeyboardHeight = 0, mCurFocusY;
    private String webUrl;
    private MarketSharePop mMarketSharePop;
    /**
     * Read from the intent and copied into every CircleListRefreshEvent this page posts.
     */
    private String fragmentName;
    /**
     * Source of the cookies written by initCookie; it holds one "params" entry with the JSON
     * payload, or nothing if building that payload failed.
     */
    private HashMap<String,String> tokenHM;
    private int fragmentPosition;
    /**
     * Goods from the last contactCustomerService call; response attaches it to the conversation it
     * opens.
     */
    private ProductBean serviceGoodsData;
    /**
     * Read from the "product" extra as a serialized ProductBean; null when the extra is absent.
     */
    private ProductBean mProductBean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with ServiceGoodsModule holding this activity as its view,
        // then injects into this activity.
        DaggerServiceGoodsComponent.builder()
                .appComponent(appComponent)
                .serviceGoodsModule(new ServiceGoodsModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // On API 24 and above the status bar is shown with dark icons; any failure is only logged
        // so the layout id is still returned.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                BarUtils.setStatusBarVisibility(this, true);
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return R.layout.activity_marketdetail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every extra below is optional; a missing web_url leaves webUrl null, and then initCookie
        // does nothing.
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("web_url");
            if (!TextUtils.isEmpty(url)) {
                webUrl = url;
            }
            String stringExtra = intent.getStringExtra("fragmentName");
            if (!TextUtils.isEmpty(stringExtra)) {
                fragmentName = stringExtra;
            }
            // Defaults to 0 when the extra is absent.
            fragmentPosition = intent.getIntExtra("position", 0);
            // With hideTitle the toolbar is removed and the page draws under a transparent status
            // bar; otherwise the status bar is white and the toolbar is pushed down by its height.
            if (intent.getBooleanExtra("hideTitle", false)) {
                toolbar.setVisibility(View.GONE);
                BarUtils.transparentStatusBar(this);
            } else {
                BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
                BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
            }

            if (intent.getBooleanExtra("darkStyle", false)) {
                setTitleDarkStyle();
            }
            // Defaults to true, so the share icon stays visible unless the extra is explicitly
            // false.
            if (!intent.getBooleanExtra("haveShare", true)) {
                mShareIv.setVisibility(View.GONE);
            }
            if (intent.getBooleanExtra("showCompare", false)) {
                mGoodsDetailBarView.setVisibility(View.VISIBLE);
                setSelectCountNumberData();
            }
            // The badge starts from the app-wide MyApplication.shoppingCarNum, the same count
            // responseShoppingCarList and onRefreshShoppingCartCountEvent later show.
            if (intent.getBooleanExtra("showShoppingCar", false)) {
                mGoodsDetailBarView.setVisibility(View.VISIBLE);
                tvShoppingCarNumber.setVisibility(View.VISIBLE);
                Utils.shoppingCarNum(MyApplication.shoppingCarNum, tvShoppingCarNumber);
                changeCountAnimate(tvShoppingCarNumber);
            }
            mProductBean = (ProductBean) intent.getSerializableExtra("product");
        }

        // Built before initCookie runs because the cookie values are read from this map; on
        // JSONException it stays empty and initCookie only clears cookies.
        tokenHM = new HashMap<>(16);
        // Same fields as getUserInfo returns to the page; a null orgCode becomes an empty string
        // through null2Length0.
        String userData = new Gson().toJson(MemberUtils.getUserInfo());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app-client", "Android");
            jsonObject.put("app-language", SPUtil.getString("language", "zh-cn"));
            jsonObject.put("loginToken", MemberUtils.getToken());
            jsonObject.put("userInfo", userData);
            jsonObject.put("userId", MemberUtils.getUserId());
            jsonObject.put("orgCode", StringUtils.null2Length0(MemberUtils.getUserInfo().getOrgCode()));
            jsonObject.put("build", AppUtils.getAppVersionCode() + "");
            jsonObject.put("version", AppUtils.getAppVersionName() + "");
            jsonObject.put("systemName", "Android");
            jsonObject.put("system", DeviceUtils.getSDKVersionName());
            jsonObject.put("deviceName", DeviceUtils.getModel());
            jsonObject.put("channelPlatform", "yousha");
            tokenHM.put("params", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InitWebViewSetting(webView.getSettings());

        // Must follow the tokenHM setup above, since initCookie copies its entries into cookies
        // for this URL.
        initCookie(webUrl);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the raw Y of each touch so OnShowKeyboard can estimate where the focused
                // input sits; returning false leaves the touch to the WebView.
                mCurFocusY = (int) event.getRawY();
                return false;
            }
        });
        // Created last, with this activity as callback, so keyboard events arrive only after the
        // WebView is set up.
        mKeyboardMgr = new KeyboardMgr(this, marketdetailLayout, this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void InitWebViewSetting(WebSettings mWebS) {
        // 缓存
        mWebS.setAppCachePath(this.getDir(CACHE_FILE_NAME, Context.MODE_PRIVATE).getPath());
        mWebS.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        mWebS.setAppCacheEnabled(true);// 开启缓存功能
        // 地理信息存储路径
        mWebS.setGeolocationDatabasePath(this.getDir(GPS_DB_FILE_NAME, Context.MODE_PRIVATE).getPath());
        mWebS.setGeolocationEnabled(true);// 开启获取地理信息权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above an HTTPS page may not load HTTP resources.
            mWebS.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebS.setDatabaseEnabled(true);// 开启数据库本地存储
        mWebS.setDomStorageEnabled(true);
        mWebS.setAllowFileAccess(true); // 可以读取文件缓存
        // 是否加载js脚本
        mWebS.setJavaScriptEnabled(true);
        mWebS.setUseWideViewPort(true);
        mWebS.setSaveFormData(true);
        // Replaces the whole user agent with the package name, so the page sees only that string.
        mWebS.setUserAgentString(getPackageName());
    }

    @OnClick({R.id.iv_goods_back, R.id.ivBack, R.id.iv_goods_more, R.id.iv_goods_publish, R.id.iv_goods_share, R.id.ivShare, R.id.iv_goods_shoppingCar, R.id.iv_goods_compare})
    public void onClick(View v) {
        // ivBack goes through back(), which steps back in WebView history before finishing, while
        // iv_goods_back finishes at once.
        switch (v.getId()) {
            case R.id.ivBack:
                back();
                break;
            case R.id.ivShare:
                openShareBoard();
                break;
            case R.id.iv_goods_back:
                finish();
                break;
            case R.id.iv_goods_compare:
                showComparePop();
                break;
            case R.id.iv_goods_more:
                // The popup is built on the first tap and shown over the decor view; later taps
                // dismiss it if showing, otherwise show it again.
                if (null != mMorePop) {
                    if (mMorePop.isShowing()) {
                        mMorePop.dismiss();
                    } else {
                        mMorePop.showAtLocation(this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                    }
                } else {
                    mMorePop = new MoreFunctionPop(mContext);
                    mMorePop.showAtLocation(this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            case R.id.iv_goods_publish:
                startPostMessage();
                break;
            case R.id.iv_goods_share:
                openShareBoard();
                break;
            case R.id.iv_goods_shoppingCar:
                start(ShoppingCartActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 改变title样式
     */
    private void setTitleDarkStyle() {
        // Switches to a dark toolbar with light status-bar icons, white title text and a white
        // back icon, and hides the title divider.
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_1B1F2A));
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_1B1F2A));
        tvTitle.setTextColor(getResources().getColor(R.color.color_white));
        mBackIv.setImageResource(R.drawable.back_white_icon);
        findViewById(R.id.title_divider).setVisibility(View.GONE);
    }


    /**
     * The share board is created once with this activity as its listener; the platform picked
     * there comes back through onShare.
     */
    private void openShareBoard() {
        if (mMarketSharePop == null) {
            mMarketSharePop = MarketSharePop.newInstance();
            mMarketSharePop.setShareListener(this);
        }
        mMarketSharePop.show(getSupportFragmentManager(), getClass().getName());
    }

    @Override
    public void onShare(SHARE_MEDIA type) {
        // Uses whatever title, description, thumbnail and URL the page last sent through the
        // bridge.
        mShareType = type;
        toShare();
    }

    /**
     * Type tag passed to showShoppingCar; onShoppingCarBuyNumEvent turns only events with this
     * same type into a cart save.
     */
    private final int findGoodsType = 5;

    @Override
    public void OnShowKeyboard(KeyboardMgr keyboardMgr) {
        // Space left below the touch point after the keyboard and a lib_dp_60 margin. Example:
        // layout height 2000, touch at 1500, keyboard 800, margin 180 gives -480, so the WebView
        // moves; with a 2200-pixel screen and a layout bottom of 2200 the offset is -800 + 0 =
        // -800, lifting it by the keyboard height.
        mKeyboardHeight = keyboardMgr.GetKeyboardHeight();
        int rootInvisibleHeight = marketdetailLayout.getHeight() - mCurFocusY - mKeyboardHeight - getResources().getDimensionPixelSize(R.dimen.lib_dp_60);
        if (rootInvisibleHeight <= 0) {
            animTranslateView(-mKeyboardHeight + (ScreenUtils.heightPixels(this) - marketdetailLayout.getBottom()));
        }
    }

    @Override
    public void OnHideKeyboard(KeyboardMgr keyboardMgr) {
        // Returns the WebView to its resting position.
        animTranslateView(0);
    }

    private void animTranslateView(int yOffset) {
        float to = (float) yOffset;
        // Skips the animation when the WebView already sits at the target, so repeated keyboard
        // callbacks start no new animator.
        if (webView.getTranslationY() == to) {
            return;
        }
        // Starts from the current translation, so a move that interrupts another continues from
        // where the view is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(webView, "translationY", new float[]{webView.getTranslationY(), to});
        animator.setDuration(150);
        animator.start();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        System.out.println("onStart");
    }

    /**
     * Results and errors from the share SDK are not acted on; only start and cancel are printed.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        System.out.println("onCancel");
    }

    @JavascriptInterface
    public void onReceiveShareData(final String iconUrl, final String descContent, final String title, final String desc) {
        // The second argument is stored as the title, the third as the description and the fourth
        // as the share URL; nothing is shared until the board or a WeChat call triggers toShare.
        mThumbUrl = iconUrl;
        mTitle = descContent;
        mDes = title;
        mShareUrl = desc;
    }

    @JavascriptInterface
    public void onReceiveWechatShareData(final String iconUrl, final String descContent, final String title, final String desc) {
        // Stores the data in the same argument order as onReceiveShareData, then shares at once to
        // WEIXIN_CIRCLE without showing the board.
        mThumbUrl = iconUrl;
        mTitle = descContent;
        mDes = title;
        mShareUrl = desc;
        mShareType = SHARE_MEDIA.WEIXIN_CIRCLE;
        toShare();
    }

    @JavascriptInterface
    public void onReceiveWechatFriendsShareData(final String iconUrl, final String descContent, final String title, final String desc) {
        // Same as onReceiveWechatShareData but targets SHARE_MEDIA.WEIXIN.
        mThumbUrl = iconUrl;
        mTitle = descContent;
        mDes = title;
        mShareUrl = desc;
        mShareType = SHARE_MEDIA.WEIXIN;
        toShare();
    }

    private void toShare() {
        // When the page sent no URL, the loaded page address is shared instead.
        if (TextUtils.isEmpty(mShareUrl)) {
            mShareUrl = webUrl;
        }
        final UMWeb web = new UMWeb(mShareUrl);
        if (!TextUtils.isEmpty(mThumbUrl)) {
            UMImage image = new UMImage(this, mThumbUrl);
            web.setThumb(image);
        }
        // Any previous share action is closed before a new one replaces it.
        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }
        // For WEIXIN_CIRCLE the stored description becomes the card title and text and the stored
        // title its description; every other platform uses them the other way round.
        if (mShareType == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle(mDes);
            web.setDescription(mTitle);
            mShareAction = new ShareAction(this).setPlatform(mShareType).withText(mDes)
                    .withMedia(web).setCallback(this);
        } else {
            web.setTitle(mTitle);
            web.setDescription(mDes);
            mShareAction = new ShareAction(this).setPlatform(mShareType).withText(mTitle)
                    .withMedia(web).setCallback(this);
        }
        mShareAction.share();
    }

    /**
     * 直接下单
     */
    @JavascriptInterface
    public void goodsDetailPushToNativeOrderConfirm(String obj) {
        // The page sends the goods as JSON; malformed JSON is only logged and no screen opens.
        try {
            ProductBean bean = new Gson().fromJson(obj, ProductBean.class);
            StatisticsUtils.onProductDetailPage(mContext, bean.getId());
            Intent intent = new Intent(this, ConfirmOrderActivity.class);
            intent.putExtra("orderDetailResult", bean);
            startActivity(intent);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 询价下单
     */
    @JavascriptInterface
    public void goodsDetailPushToNativeCommitEnquiryOrder(String obj) {
        try {
            ProductBean bean = new Gson().fromJson(obj, ProductBean.class);
            // Nothing opens without a goods id.
            if (obj == null || bean.getId() == null) {
                return;
            }
            StatisticsUtils.onProductDetailPage(mContext, bean.getId());
            List<CartToInquiryBean> list = new ArrayList<>();
            CartToInquiryBean cartToInquiryBean = new CartToInquiryBean();
            cartToInquiryBean.setGoodsId(bean.getId());
            // Each inquiry starts with a single goods entry and a fixed quantity of 10000.
            cartToInquiryBean.setNumber(10000);
            list.add(cartToInquiryBean);
            Intent intent = new Intent(this, ConfirmInquiryActivity.class);
            intent.putExtra("goodsIds", (ArrayList<CartToInquiryBean>) list);
            startActivity(intent);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * 加入购物车
     */
    @JavascriptInterface
    public void joinShoppingCart(String obj) {
        try {
            ProductBean bean = new Gson().fromJson(obj, ProductBean.class);
            // The cart save itself happens later in onShoppingCarBuyNumEvent, filtered by
            // findGoodsType.
            showShoppingCar(bean, findGoodsType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void replyCricleCommentSuccess() {
        // The circle bridge methods differ only in the action code they post: 3 here, 1 for
        // likeCircle, 2 for unLikeCircle, 4 for favorCircle and 5 for unFavorCircle.
        EventBusUtil.post(new CircleListRefreshEvent(fragmentName, fragmentPosition, 3));
    }

    @JavascriptInterface
    public void savePointData(String obj) {
        String eventId = null;
        String toolsSelect = null;
        try {
            // Expects {"eventId": ..., "attributes": {"tools_select": ...}}; if parsing fails
            // eventId stays null, and without an attributes object toolsSelect stays null.
            JSONObject object = new JSONObject(obj);
            eventId = object.optString("eventId");
            JSONObject attributesObj = object.optJSONObject("attributes");
            if (attributesObj != null) {
                toolsSelect = attributesObj.optString("tools_select");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The statistic is sent only when both values were read.
        if (eventId != null && toolsSelect != null) {
            StatisticsUtils.onToolsPage(this, eventId, "tools_select", toolsSelect);
        }
    }

    @JavascriptInterface
    public void likeCircle() {
        EventBusUtil.post(new CircleListRefreshEvent(fragmentName, fragmentPosition, 1));
    }

    @JavascriptInterface
    public void unLikeCircle() {
        EventBusUtil.post(new CircleListRefreshEvent(fragmentName, fragmentPosition, 2));
    }

    @JavascriptInterface
    public void favorCircle() {
        EventBusUtil.post(new CircleListRefreshEvent(fragmentName, fragmentPosition, 4));
    }

    @JavascriptInterface
    public void unFavorCircle() {
        EventBusUtil.post(new CircleListRefreshEvent(fragmentName, fragmentPosition, 5));
    }

    @JavascriptInterface
    public void loginout() {
        // Opens the login screen on top; this page stays in the back stack.
        start(LoginActivity.class);
    }

    @JavascriptInterface
    public void close() {
        // Finishes the activity from the page side, without stepping back through web history.
        finish();
    }

    @JavascriptInterface
    public void back() {
        // Called on the JavaBridge thread; the WebView may only be used on the main thread.
        runOnUiThread(() -> {
            // Steps back one page in web history and finishes only when there is none.
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });
    }

    @JavascriptInterface
    public void addCompare(String obj) {
        // Empty input is ignored and any parse or compare failure is only logged.
        if (TextUtils.isEmpty(obj)) {
            return;
        }
        try {
            ProductBean bean = new Gson().fromJson(obj, ProductBean.class);
            if (bean != null) {
                addCompareDetail(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void favorGoods() {
        // Posts a RefreshLikeGoodsEvent with no payload.
        EventBusUtil.post(new RefreshLikeGoodsEvent());
    }

    @JavascriptInterface
    public void openNewPage(String url) {
        // Only the app's own H5 pages open here: the new page gets this bridge and the login cookie.
        if (url != null && (url.startsWith(Api.BASE_H5_URL) || url.startsWith(H5Url.NEW_SYSTEM_H5_URL))) {
            // A matching URL opens in a new instance of this activity with the same flags as
            // startGoodsDetailByUrl; any other URL is ignored.
            startGoodsDetailByUrl(mContext,url);
        }
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Returns the same JSON that initData stores in the "params" cookie, built fresh on each
        // call so it reflects the current login.
        String userData = new Gson().toJson(MemberUtils.getUserInfo());
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("app-client", "Android");
            jsonObject.put("app-language", SPUtil.getString("language", "zh-cn"));
            jsonObject.put("loginToken", MemberUtils.getToken());
            jsonObject.put("userInfo", userData);
            jsonObject.put("userId", MemberUtils.getUserId());
            jsonObject.put("orgCode", StringUtils.null2Length0(MemberUtils.getUserInfo().getOrgCode()));
            jsonObject.put("build", AppUtils.getAppVersionCode() + "");
            jsonObject.put("version", AppUtils.getAppVersionName() + "");
            jsonObject.put("systemName", "Android");
            jsonObject.put("system", DeviceUtils.getSDKVersionName());
            jsonObject.put("deviceName", DeviceUtils.getModel());
            jsonObject.put("channelPlatform", "yousha");
        } catch (JSONException e) {
            e.printStackTrace();
            // The page receives an empty string if the JSON could not be built.
            return "";
        }
        return jsonObject.toString();
    }



    @JavascriptInterface
    public void contactCustomerService(String json){
        // Cleared first so a failed parse does not leave goods from an earlier call for response
        // to attach.
        serviceGoodsData = null;
        try {
            serviceGoodsData = new Gson().fromJson(json,ProductBean.class);
            mPresenter.getCustomerServiceGoods(serviceGoodsData.getId());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        // Without the bound views no bridge is added and the page is not loaded.
        if (webView == null || tvTitle == null) {
            return;
        }
        // Every @JavascriptInterface method of this activity becomes callable from page script
        // through the name "share".
        webView.addJavascriptInterface(this, "share");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // HTML video full-screen requests are handed to showCustomView and hideCustomView.
                showCustomView(view, callback);

            }

            @Override
            public void onHideCustomView() {
                hideCustomView();

            }

            @Nullable
            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty full-size FrameLayout as the loading view while video buffers.
                FrameLayout frameLayout = new FrameLayout(MarketDetailActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                try {
                    if (null != title) {
                        if (title.contains("404")) {
                            tvTitle.setText("");
                        } else {
                            if (!title.contains("http")) {
                                tvTitle.setText(title);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar == null) {
                    return;
                }
                // The bar shows progress below 100 and disappears at 100.
                if (newProgress < 100) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each finished page the page's getShareAppMessage function is run; its
                // return value is not used.
                webView.evaluateJavascript("javascript:getShareAppMessage()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }
        });
        // The URL is loaded only after the bridge and both clients are attached, so the first page
        // can already reach them.
        goJumpUrl();
    }

    /**
     * State of the video currently shown full screen; customView is null whenever none is shown.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Black backdrop for full-screen video that consumes every touch it receives, so touches stop
     * there.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    @Override
    public void response(ServiceGoodsBean bean) {
        // Opens a RongIM group conversation for the returned group with the avatar, the goods from
        // contactCustomerService and a fixed goods label; a null reply opens nothing.
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        Bundle bundle = new Bundle();
        if (bean != null) {
            if (bean.getGroupAvatar() != null) {
                bundle.putString("groupAvatar",bean.getGroupAvatar());
            }
            if (serviceGoodsData != null) {
                bundle.putSerializable("serviceGoodsData",serviceGoodsData);
            }
            bundle.putString("goodsName", "商品询价");
            RongIM.getInstance().startConversation(MarketDetailActivity.this, conversationType,bean.getGroupId(),StringUtils.null2Length0(bean.getGroupName()),bundle);

        }
    }

    @Override
    public void responseShoppingCarList(ShoppingCarSaveResult result) {
        ToastUtil.show2Txt("已加入购物车");
        // The cart total from the server becomes the app-wide count before the badge is redrawn
        // and animated.
        MyApplication.shoppingCarNum = result.getTotalProductNumber();
        tvShoppingCarNumber.setVisibility(View.VISIBLE);
        Utils.shoppingCarNum(MyApplication.shoppingCarNum, tvShoppingCarNumber);
        changeCountAnimate(tvShoppingCarNumber);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The video view goes inside a new FullscreenHolder added over the decor view, the status
        // bar is hidden, and the callback is kept so hideCustomView can tell the WebView the view
        // is gone.
        View decorView = this.getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) decorView;
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Returns when no custom view is shown; otherwise it restores the status bar, removes the
        // holder and notifies the stored callback.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so passing 0 clears just that flag and passing the flag
        // sets it.
        int flagFullscreen = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flagFullscreen, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * One shared match-parent instance, used for both the video view and its holder.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * 加载URL
     */
    public void goJumpUrl() {
        // Loads webUrl as read from the intent in initData.
        webView.loadUrl(webUrl);
    }


    /**
     * 通过此方法可给webView添加Cookie
     */
    private void initCookie(String url) {
        // Nothing happens for a null URL.
        if (url != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(this);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.acceptCookie();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Every stored cookie is removed first, so only the tokenHM entries remain; on
                // Lollipop and above the removal runs asynchronously and no callback is given.
                cookieManager.removeAllCookie();
            } else {
                cookieManager.removeAllCookies(null);
            }
            Set<Map.Entry<String, String>> set = tokenHM.entrySet();
            for (Map.Entry<String, String> entry : set) {
                // Each entry becomes "key=value" for this URL, giving one cookie named "params"
                // whose value is the JSON payload.
                cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
            }
            // Writes the cookies to persistent storage, using CookieSyncManager below Lollipop and
            // flush from Lollipop on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync();
            } else {
                cookieManager.flush();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void backWebView() {
        // Same history-first rule as back(), run directly because the system back key arrives on
        // the main thread.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving happens only through finish in backWebView.
        backWebView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void removeCookie() {
        // Detaches both clients and the "share" bridge and turns off JavaScript before clearing
        // the cache and destroying the WebView.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeJavascriptInterface("share");
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
        }
    }

    public static void startGoodsDetail(Context mContext, String goodsId) {
        Intent intent = new Intent(mContext, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        // The goods id is appended to Api.GOOD_DETAIL_H5, so id "42" loads that address followed
        // by "42", with the toolbar hidden and the compare and cart bar shown.
        bundle.putString("web_url", Api.GOOD_DETAIL_H5 + goodsId);
        bundle.putBoolean("hideTitle", true);
        bundle.putBoolean("showCompare", true);
        bundle.putBoolean("showShoppingCar", true);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Uses the given URL as is with the same flags as startGoodsDetail; openNewPage calls this
     * only for the app's own H5 addresses.
     */
    public static void startGoodsDetailByUrl(Context mContext,String url){
        Intent intent = new Intent(mContext, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putBoolean("hideTitle", true);
        bundle.putBoolean("showCompare", true);
        bundle.putBoolean("showShoppingCar", true);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down first, then the share board, share action and keyboard listener
        // are released before super.onDestroy.
        if (webView != null) {
            removeCookie();
            webView.destroy();
        }
        if (mMarketSharePop != null) {
            mMarketSharePop.dismiss();
            mMarketSharePop = null;
        }
        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }
        if (mKeyboardMgr != null) {
            mKeyboardMgr.ClearAll();
            mKeyboardMgr = null;
        }
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which may deliver them to the share
        // callbacks above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCarBuyNumEvent(ShoppingCarBuyNumEvent event) {
        // Only events tagged with findGoodsType start a save; the result arrives in
        // responseShoppingCarList.
        if (event.getType() == findGoodsType) {
            ShoppingCarSaveBean bean = new ShoppingCarSaveBean();
            bean.setGoodsId(event.getBean().getId());
            bean.setNumber(event.getBuyNum());
            mPresenter.getShoppingCarSave(bean);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCartCountEvent(RefreshShoppingCartCountEvent event) {
        // Redraws the badge from the app-wide count without asking the server.
        tvShoppingCarNumber.setVisibility(View.VISIBLE);
        Utils.shoppingCarNum(MyApplication.shoppingCarNum, tvShoppingCarNumber);
        changeCountAnimate(tvShoppingCarNumber);
    }
}
