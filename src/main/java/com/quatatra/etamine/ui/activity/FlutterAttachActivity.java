/*
 * Hosts a Flutter screen in a native activity and bridges it to native features. onCreate
 * registers observers on three ViewModels (post deletion, update check, logout, SMS code), then
 * builds a new FlutterEngine, opens three method channels on its messenger, sends a setEnvironment
 * payload and attaches engine and view. Dart calls on two of the channels go through
 * commonMethodCall to navigation, gallery, sharing, contacts and ViewModel requests. Results come
 * back through the LiveData observers or onActivityResult, which answer Dart over the channels.
 * Lifecycle, back, permission and result callbacks are passed on to flutterViewEngine.
 */
package com.quatatra.etamine.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.utils.ActivityManagerUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.FinishMainActivityEvent;
import com.quatatra.etamine.mvp.data.event.NotificationApproveEvent;
import com.quatatra.etamine.mvp.data.event.NotificationApproveHomeEvent;
import com.quatatra.etamine.mvp.data.event.PostMessageEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.FlutterParamsBean;
import com.quatatra.etamine.mvp.model.bean.FlutterPointEventBean;
import com.quatatra.etamine.mvp.model.bean.LogoutBean;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterCheckCodeActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonNoTitleRedDialogFragment;
import com.quatatra.etamine.mvvm.viewmodel.MineViewModel;
import com.quatatra.etamine.mvvm.viewmodel.MyPublishViewModel;
import com.quatatra.etamine.mvvm.viewmodel.ShoppingCartViewModel;
import com.quatatra.etamine.share.MarketSharePop;
import com.quatatra.etamine.share.ShareListener;
import com.quatatra.etamine.update.UpdateManager;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.GlideEngine;
import com.quatatra.etamine.utils.PermissionUtils;
import com.quatatra.etamine.utils.SharedPreferencesUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.dialog.SHLoading;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.rong.imkit.RongIM;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the share callback interface so that ShareAction.setCallback(this) in
 * onReceiveShareData can report to this activity. All four callbacks at the end of the class are
 * empty.
 */
public class FlutterAttachActivity extends AppCompatActivity implements UMShareListener {

    /**
     * Read from the targetPage intent extra. It is sent to Dart as pageName inside setEnvironment,
     * and again as the argument of singleEngineViewWillAppear on every resume after the first.
     */
    public String targetPage;
    /**
     * Raw extra string from the launching intent, passed through unchanged in the setEnvironment
     * payload. A missing extra is sent as an empty string.
     */
    private String mExtra;

    /**
     * Assigned near the end of attachToFlutter. Results, permission results, user-leave hints,
     * back presses and onDestroy are forwarded to it.
     */
    private FlutterViewEngine flutterViewEngine;
    /**
     * Source of the update-check, logout and SMS-code results that onCreate observes. Its requests
     * are started from commonMethodCall and logout().
     */
    private MineViewModel mineViewModel;
    private MyPublishViewModel mMyPublishViewModel;
    private ShoppingCartViewModel shoppingCartModel;

    /**
     * Loading dialog, created lazily by showLoading and dismissed by hideLoading. Each request
     * path that calls showLoading depends on the matching observer calling hideLoading when the
     * result arrives.
     */
    public SHLoading scLoding;
    /**
     * Created on the first update result that succeeds with code 0, then reused for later checks.
     */
    private UpdateManager mManager;

    /**
     * Delete confirmation dialog. It is replaced with a new instance on every deleteDialog call.
     */
    private CommonDialogFragment dialogFragment;

    /**
     * False until the first onResume finishes. onResume therefore skips the refresh calls when the
     * screen first appears and sends them every time the user comes back to it.
     */
    public boolean isPageBack;
    public CommonNoTitleRedDialogFragment commonNoTitleRedDialogFragment;

    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;
    /**
     * Request code for the contact picker started in checkContactPermission. onActivityResult
     * matches on it.
     */
    private static final int PICK_CONTACT = 10;

    // 分享弹窗
    private MarketSharePop mMarketSharePop;
    // 友盟分享类型
    private SHARE_MEDIA mShareType;
    /**
     * 分享Action
     */
    private ShareAction mShareAction;

    /**
     * Channel etamine_base_method_channel. Native sends setEnvironment on it, and its own handler
     * deals only with token expiry and analytics calls.
     */
    protected MethodChannel methodChannel;
    /**
     * Channel etamine_single_method_channel. Incoming calls go to commonMethodCall; native uses it
     * to push contact data and the resume-time refresh calls.
     */
    protected MethodChannel singleMethodChannel;
    /**
     * Channel etamine_method_channel. Incoming calls go to commonMethodCall; native uses it to ask
     * Dart to reload the publish list after a delete or a PostMessageEvent.
     */
    protected MethodChannel nativeMethodChannel;
    /**
     * Reply handle of the last openCroup call, answered with the picked images' paths.
     */
    private MethodChannel.Result croupResult;

    private final String IMAGE_DIR = android.os.Environment.getExternalStorageDirectory() + "/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置方向
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        }
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        setContentView(R.layout.activity_flutter_attach);
        // 启动活动的时候会传递字符串参数
        mExtra = getIntent().getStringExtra("extra");
        // The activity stack helper tracks this activity from here until onDestroy removes it. The
        // uacTokenExpire handler asks the same helper for the current activity.
        ActivityManagerUtil.getInstance().addActivity(this);
        // Registration makes the @Subscribe handlers below receive events. onDestroy unregisters
        // it.
        EventBusUtil.register(this);
        // All three ViewModels are scoped to this activity, so the observers below receive only
        // the results of requests made through these instances.
        mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        mMyPublishViewModel = new ViewModelProvider(this).get(MyPublishViewModel.class);
        shoppingCartModel = new ViewModelProvider(this).get(ShoppingCartViewModel.class);
        // 删除发布信息
        mMyPublishViewModel.mDeleteCircleResult.observe(this, new Observer<BaseResponse<Boolean>>() {
            @Override
            public void onChanged(BaseResponse<Boolean> booleanBaseResponse) {
                hideLoading();
                if (Boolean.TRUE.equals(booleanBaseResponse.getBody())) {
                    ToastUtil.show2Txt("删除成功");
                    if (nativeMethodChannel != null) {
                        nativeMethodChannel.invokeMethod("requestPublishListData", "", new MethodChannel.Result() {
                            @Override
                            public void success(Object o) {
                                Log.e("requestPublishListData", "删除后刷新成功");
                            }

                            @Override
                            public void error(String s, String s1, Object o) {
                                Log.e("requestPublishListData", "删除失败，code:" + s + ", msg:" + s1);
                            }

                            @Override
                            public void notImplemented() {
                            }
                        });
                    }
                }
            }
        });
        // 检查更新
        mineViewModel.mCheckUpdateResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                if (response.getCode() == 0){
                    CheckUpdateResult result = response.getBody();
                    if (mManager == null) {
                        mManager = new UpdateManager(FlutterAttachActivity.this);
                    }
                    // With a null body, the manager is created but no dialog is shown.
                    if (result != null) {
                        UpdateManager.version.code = result.getVersionValue();
                        UpdateManager.version.name = result.getVersion();
                        UpdateManager.version.url = result.getUpgradeUrl();
                        Log.d("", "版本 --------------url：" + UpdateManager.version.url);
                        // The file name is made unique with the current time in milliseconds,
                        // giving a name like quanbu_<millis>.apk.
                        UpdateManager.version.apk = "quanbu_" + System.currentTimeMillis() + ".apk";
                        UpdateManager.version.isForce = result.getUpgradeType();
                        UpdateManager.version.content = result.getUpgradeLog();
                        mManager.showNoticeDialog();
                    }
                } else if (response.getCode() == -2){
                    ToastUtil.show2Txt(response.getMsg());
                }
            } else {
                ToastUtil.show2Txt(response.getMsg());
            }
        });
        // 注销登录
        mineViewModel.mLogoutResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                // 阿里云推送解绑用户
                Utils.unBindAliYun(PushServiceFactory.getCloudPushService());
                // 融云退出登录
                RongIM.getInstance().logout();
                SPUtil.put("service_group_id", "");
                SPUtil.put("service_help_id", "");
                SPUtil.put("service_group_info_avatar", "");
                SPUtil.put("service_help_info_avatar", "");
                SPUtil.put("service_group_info_name", "");
                SPUtil.put("service_help_info_name", "");
                SPUtil.put("xLoginType", "");
                // The next attachToFlutter reads this flag to choose channelPlatform, so clearing
                // it resets that value to yousha.
                SPUtil.put("sp_is_supplier", false);
                ActivityUtils.startActivity(LoginActivity.class);
                EventBusUtil.post(new FinishMainActivityEvent());
                finish();
            } else {
                ToastUtil.show2Txt(response.getMsg());
            }
        });

        // 修改密码获取验证码
        mineViewModel.mSmsCodeResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", MemberUtils.getUserInfo().getMobile());
                bundle.putString("code", "findPassWord");//注册getDynamicPasswordReg 找回密码 findPassWord
                bundle.putBoolean("setting", true);
                start(RegisterCheckCodeActivity.class, bundle);
            } else {
                ToastUtil.show2Txt(response.getMsg());
            }
        });
        // attachToFlutter runs after every observer is registered, so any ViewModel request that
        // Dart triggers through a channel already has a listener for its result.
        targetPage = getIntent().getStringExtra("targetPage");
        attachToFlutter(targetPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches the engine from this activity. Each activity
        // builds its own engine in attachToFlutter, so nothing outside this instance holds it
        // through this class.
        EventBusUtil.unregister(this);
        if (flutterViewEngine != null) {
            flutterViewEngine.detachActivity();
        }
        ActivityManagerUtil.getInstance().removeActivity(this);
    }

    /**
     * 隐藏等待弹框
     */
    public void hideLoading() {
        // Does nothing if the loader was never created or is already hidden, so observers can call
        // it whether or not showLoading ran.
        if (scLoding != null && scLoding.isShowing()) {
            scLoding.dismiss();
        }
    }

    /**
     * Builds a dedicated FlutterEngine, starts Dart at the default entrypoint, registers the three
     * channel handlers on the engine's messenger, and sends setEnvironment. Only then does it wrap
     * the engine, bind it to this activity and add the view to fl_root.
     */
    private void attachToFlutter(String targetPage) {
        FrameLayout rootView = findViewById(R.id.fl_root);
        FlutterView flutterView = new FlutterView(this);
        FlutterEngine flutterEngine = new FlutterEngine(this);
        // Dart starts running here, before any view exists. The three channels below share this
        // engine's binary messenger, so their names must match the names the Dart side uses.
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
// 创建一个通道的名字可以根据自己需求自己定义
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "etamine_base_method_channel");
        singleMethodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "etamine_single_method_channel");
        nativeMethodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "etamine_method_channel");

        // This channel and singleMethodChannel use the same dispatcher, so a method name behaves
        // the same on either one.
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                commonMethodCall(methodCall, result);
            }
        });

        singleMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                commonMethodCall(methodCall, result);
            }
        });

        // This handler recognises only uacTokenExpire, analyticsAction and analyticsExpAction.
        // Other names fall through, and no branch answers through result.
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // Unbinds push, logs out of the IM client and clears the cached service ids,
                // avatars and names. Unlike the logout observer, it leaves xLoginType and
                // sp_is_supplier as they are and does not finish this activity.
                if (call.method.equals("uacTokenExpire")) {
                    // uac处token已经过期
                    // 阿里云推送解绑用户
                    Utils.unBindAliYun(PushServiceFactory.getCloudPushService());
                    // 融云退出登录
                    RongIM.getInstance().logout();
                    // 删除掉群和富币帮助
                    SPUtil.put("service_group_id", "");
                    SPUtil.put("service_help_id", "");
                    SPUtil.put("service_group_info_avatar", "");
                    SPUtil.put("service_help_info_avatar", "");
                    SPUtil.put("service_group_info_name", "");
                    SPUtil.put("service_help_info_name", "");

                    // LoginActivity is opened only when the top activity is not already
                    // LoginActivity. After that, removecBehindActivity is called on the stack
                    // helper with LoginActivity.class.
                    if (!ActivityManagerUtil.currentActivity().getClass().equals(LoginActivity.class)) {
                        ActivityUtils.startActivity(LoginActivity.class);
                        ActivityManagerUtil.getInstance().removecBehindActivity(LoginActivity.class);
                    }
                } else if (call.method.equals("analyticsAction")) {
                    // The arguments are turned into a string and parsed by Gson into
                    // FlutterPointEventBean. Any parse or reporting failure is logged and
                    // swallowed, so Dart never sees an error for an event.
                    try {
                        FlutterPointEventBean bean = (new Gson()).fromJson(call.arguments.toString(), FlutterPointEventBean.class);
                        AnalyticsUtils.onEvent(FlutterAttachActivity.this, bean.getName(), bean.getDetail(), bean.getParams());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                } else if (call.method.equals("analyticsExpAction")) {
                    // Same parsing as analyticsAction, but the event is reported through
                    // onExpEvent.
                    try {
                        FlutterPointEventBean bean = (new Gson()).fromJson(call.arguments.toString(), FlutterPointEventBean.class);
                        AnalyticsUtils.onExpEvent(FlutterAttachActivity.this, bean.getName(), bean.getDetail(), bean.getParams());
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
            }
        });

        // All payload building is inside one try. If anything throws, setEnvironment is never sent
        // and the exception is only logged, yet the engine is still attached below.
        try {
            // Defaults to yousha and becomes supplier when the stored sp_is_supplier flag is true.
            String channelPlatform = "yousha";
            if (SPUtil.getBoolean("sp_is_supplier", false)) {
                channelPlatform = "supplier";
            }
            // 3.7.2 by default, or 6.0.0 when the cached user has isNewSystem set. The same value
            // goes into combineHeaders as serviceVersion and into the top level as
            // interfaceVersion.
            String interfaceVersion = "3.7.2";
            if (MemberUtils.getUserInfo() != null) {
                if (MemberUtils.getUserInfo().isNewSystem()) {
                    interfaceVersion = "6.0.0";
                }
            }
            // Nested under combineHeaders. The fields come from the stored token and token info,
            // the cached user, app and device metadata, the UMENG_CHANNEL manifest value, and
            // fixed strings.
            JSONObject otherParams = new JSONObject();
            String token = MemberUtils.getToken();
            otherParams.put("accessToken", token);
            otherParams.put("enduserId", MemberUtils.getUserInfo() != null ? MemberUtils.getUserInfo().getEnduserId() : null);
            otherParams.put("appVersion", AppUtils.getAppVersionName());
            otherParams.put("channel", (String) MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));
            otherParams.put("osVersion", DeviceUtils.getSDKVersionName());
            otherParams.put("language", SPUtil.getString("language", "zh-cn"));
            otherParams.put("clientId", Api.APP_CLILENT_ID);
            otherParams.put("sys_code", "Android");
            otherParams.put("serviceVersion", interfaceVersion);
            otherParams.put("userId", MemberUtils.getTokenInfo().getUserId());
            // null2Length0 turns null into an empty string. org.json drops a key whose value is
            // null, so this keeps orgCode present in the JSON.
            otherParams.put("orgCode", StringUtils.null2Length0(MemberUtils.getUserInfo() != null ? MemberUtils.getUserInfo().getOrgCode() : null));
            otherParams.put("localeLang", "zh_CN");
            otherParams.put("authen-type", "V2");
            otherParams.put("channelPlatform", channelPlatform);//yousha,supplier
            otherParams.put("enterpriseRecordId", StringUtils.null2Length0(MemberUtils.getUserInfo() != null ? MemberUtils.getUserInfo().getCurrentBindingOrgId() : null));
            // The organization name is URL-encoded as UTF-8, so a space becomes + and non-ASCII
            // characters become %XX escapes. Dart receives the encoded form.
            otherParams.put("enterpriseName", URLEncoder.encode(StringUtils.null2Length0(MemberUtils.getUserInfo() != null ? MemberUtils.getUserInfo().getCurrentBindingOrgName() : null), "UTF-8"));
            JSONObject params = new JSONObject();
            params.put("pageName", targetPage);
            params.put("combineHeaders", otherParams);
            // A snapshot of the cached profile, taken once at attach time. This class never sends
            // it again, so later changes to the profile do not reach this engine from here.
            JSONObject userInfo = new JSONObject();
            if (MemberUtils.getUserInfo() != null) {
            userInfo.put("isNewSystem", MemberUtils.getUserInfo().isNewSystem());
            userInfo.put("mobile", MemberUtils.getUserInfo().getMobile());
            userInfo.put("enduserId", MemberUtils.getUserInfo().getEnduserId());
            userInfo.put("avatarPath", MemberUtils.getUserInfo().getAvatarPath());
            userInfo.put("sex", MemberUtils.getUserInfo().getSex());
            userInfo.put("score", MemberUtils.getUserInfo().getScore());
            userInfo.put("status", MemberUtils.getUserInfo().getStatus());
            userInfo.put("level", MemberUtils.getUserInfo().getLevel());
            userInfo.put("nickname", MemberUtils.getUserInfo().getNickname());
            userInfo.put("realname", MemberUtils.getUserInfo().getRealname());
            userInfo.put("orgCode", MemberUtils.getUserInfo().getOrgCode());
            userInfo.put("points", MemberUtils.getUserInfo().getPoints());
            userInfo.put("waitPaymentsCount", MemberUtils.getUserInfo().getWaitPaymentsCount());
            userInfo.put("waitDeliveredCount", MemberUtils.getUserInfo().getWaitDeliveredCount());
            userInfo.put("waitReceivedCount", MemberUtils.getUserInfo().getWaitReceivedCount());
            userInfo.put("waitCommentCount", MemberUtils.getUserInfo().getWaitCommentCount());
            userInfo.put("waitConfirmCount", MemberUtils.getUserInfo().getWaitConfirmCount());
            userInfo.put("executingCount", MemberUtils.getUserInfo().getExecutingCount());
            userInfo.put("waitEvaluateCount", MemberUtils.getUserInfo().getWaitEvaluateCount());
            userInfo.put("finishedCount", MemberUtils.getUserInfo().getFinishedCount());
            userInfo.put("refundCount", MemberUtils.getUserInfo().getRefundCount());
            userInfo.put("cancelCount", MemberUtils.getUserInfo().getCancelCount());
            // The isSelected key carries the value of getIsDeleted().
            userInfo.put("isSelected", MemberUtils.getUserInfo().getIsDeleted());
            userInfo.put("account", MemberUtils.getUserInfo().getAccount());
            userInfo.put("signature", MemberUtils.getUserInfo().getSignature());
            userInfo.put("birthday", MemberUtils.getUserInfo().getBirthday());
            userInfo.put("statusTag", MemberUtils.getUserInfo().getStatusTag());
            userInfo.put("statusTagType", MemberUtils.getUserInfo().getStatusTagType());
            userInfo.put("closeFinance", MemberUtils.getUserInfo().isCloseFinance());
            userInfo.put("closeQuotation", MemberUtils.getUserInfo().isCloseQuotation());
            userInfo.put("isSupplier", MemberUtils.getUserInfo().isSupplier());
            userInfo.put("isSelectedTags", MemberUtils.getUserInfo().isSelectedTags());
            userInfo.put("isRealName", MemberUtils.getUserInfo().getIsRealName());
            userInfo.put("isElecSignatures", MemberUtils.getUserInfo().getIsElecSignatures());
            // Encoded the same way as enterpriseName in combineHeaders. currentBindingOrgId and
            // enterpriseRecordId below both carry the same org id.
            userInfo.put("currentBindingOrgName", URLEncoder.encode(StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgName()), "UTF-8"));
            userInfo.put("currentBindingOrgId", StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgId()));
            userInfo.put("enterpriseRecordId", StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgId()));
            }
            params.put("userInfo", userInfo);
            // Maps Api.REQUEST_ENV to a code: dev gives 0, qa gives 1, uat gives 3, and anything
            // else gives 2. For example, qa fails the first test, passes the second, and yields
            // "1".
            String environmentType = Api.REQUEST_ENV.equals("dev") ? "0" :
                    (Api.REQUEST_ENV.equals("qa") ? "1" :
                            (Api.REQUEST_ENV.equals("uat") ? "3" : "2"));
            JSONObject proxyInfo = new JSONObject();
            // Only the exact stored string "true" turns the proxy on. Then host comes from
            // proxy_address and port is fixed at "8888". Otherwise both are empty strings, so the
            // keys are always present.
            if (SharedPreferencesUtils.getInstance().getSP("set_proxy", "false").equals("true")) {
                proxyInfo.put("host", SharedPreferencesUtils.getInstance().getSP("proxy_address", ""));
                proxyInfo.put("port", "8888");
            } else {
                proxyInfo.put("host", "");
                proxyInfo.put("port", "");
            }
            params.put("proxy", proxyInfo);
            params.put("environmentType", environmentType);
            params.put("interfaceVersion", interfaceVersion);
            if (mExtra != null) {
                params.put("extra", mExtra);
            } else {
                params.put("extra", "");
            }
            // The payload is sent as one JSON string, not a map, so Dart gets text to decode.
            // Success, error and notImplemented replies are only logged.
            methodChannel.invokeMethod("setEnvironment", params.toString(), new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                    Log.e("setEnvironment", "success");
                }

                @Override
                public void error(String s, String s1, Object o) {
                    Log.e("setEnvironment", "error, errorCode:" + s + ", errorMessage:" + s1);
                }

                @Override
                public void notImplemented() {
                    Log.e("setEnvironment", "notImplemented");
                }
            });
        } catch (Exception e) {
            Log.e("setEnvironment", "异常:" + e);
        }
        // The engine is bound to this activity before the view is attached and added to fl_root.
        // The later forwarding calls all go through this wrapper.
        flutterViewEngine = new FlutterViewEngine(flutterEngine);
        flutterViewEngine.attachToActivity(this);
        flutterViewEngine.attachFlutterView(flutterView);
        rootView.addView(flutterView);
        // post() queues the event on the main thread. JumpToFlutterEvent is therefore published
        // only after attachToFlutter and onCreate have returned.
        flutterView.post(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.post(new JumpToFlutterEvent());
            }
        });
    }

    /**
     * 跟flutter通信
     *
     * @param methodCall
     * @param result
     */
    protected void commonMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall.method.equals("log")) {
            Log.e("log", methodCall.arguments.toString());
        } else if (methodCall.method.equals("backAction")) {
            // Finishes only this activity. The engine is detached later in onDestroy.
            finish();
        } else if (methodCall.method.equals("backHomeAction")) {
            // backHomeAction and goToHome do the same thing: open MainActivity with mCurPos 0,
            // without finishing this activity.
            Intent intent = new Intent(FlutterAttachActivity.this, MainActivity.class);
            intent.putExtra("mCurPos", 0);
            startActivity(intent);
        } else if (methodCall.method.equals("goToHome")) {
            Intent intent = new Intent(FlutterAttachActivity.this, MainActivity.class);
            intent.putExtra("mCurPos", 0);
            startActivity(intent);
        } else if (methodCall.method.equals("openCroup")) {
            // 打开相册
            Log.e("openCroup", "调用相册方法:" + methodCall.arguments);
            // The arguments must be a list of at least two integers. The maximum selection is the
            // first minus the second, so [9, 3] allows up to 6 images. The result comes back in
            // onActivityResult with request code 188.
            List<Integer> arguments = (List<Integer>) methodCall.arguments();
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// 图片
                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .selectionMode(2)// 多选
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .maxSelectNum(arguments.get(0) - arguments.get(1))// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .forResult(188);// 结果回调onActivityResult code
            croupResult = result;
        } else if (methodCall.method.equals("share")) {
            Log.e("share", "调用分享方法:" + methodCall.arguments);
            try {
                // The arguments must be a JSON string. Missing keys become empty strings through
                // optString. The link is CIRCLE_DETAIL_H5 plus momentId, passed through
                // replaceNewSystemUrl.
                JSONObject jsonObject = new JSONObject(methodCall.arguments.toString());
                String momentId = jsonObject.optString("momentId");
                String avatarUrl = jsonObject.optString("avatarUrl");
                String nickName = jsonObject.optString("nickName");
                String content = jsonObject.optString("content");
                final String shareUrl = H5Url.replaceNewSystemUrl(Api.CIRCLE_DETAIL_H5 + momentId);
                openShareBoard(avatarUrl, nickName, content, shareUrl);
            } catch (Exception e) {
                Log.e("share", "调用分享方法出现异常:" + e);
            }
        } else if (methodCall.method.equals("deleteDialog")) {
            Log.e("deleteDialog", "调用删除弹窗方法:" + methodCall.arguments);
            // The argument is cast straight to String as the moment id. Confirming shows the
            // loader and calls deleteCircle, whose result reaches the observer in onCreate.
            String momentId = (String) methodCall.arguments;
            dialogFragment = CommonDialogFragment.newInstance("提醒", "确定要删除要发布的信息吗？");
            dialogFragment.setOnConfirmClickListener(new CommonDialogFragment.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    showLoading();
                    mMyPublishViewModel.deleteCircle(momentId);
                }
            });
            dialogFragment.show(getSupportFragmentManager(),
                    this.getClass().getName());
        } else if (methodCall.method.equals("publish")) {
            Log.e("publish", "调用发布方法");
            // Opens PostMessageActivity at position 0. A later PostMessageEvent makes
            // onPostMessageEvent refresh the Dart list.
            Intent intent = new Intent(this, PostMessageActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
        } else if (methodCall.method.equals("jumpToWeb")) {
            Log.e("jumpToWeb", "调用跳转到web的方法:" + methodCall.arguments);
            // Builds the same circle-detail URL as share. position defaults to 0 when missing, and
            // fragmentName tells MarketDetailActivity that this activity opened it.
            try {
                JSONObject jsonObject = new JSONObject(methodCall.arguments.toString());
                String momentId = jsonObject.optString("momentId");
                final String shareUrl = H5Url.replaceNewSystemUrl(Api.CIRCLE_DETAIL_H5 + momentId);
                int position = jsonObject.optInt("position");
                Bundle args = new Bundle();
                args.putString("web_url", shareUrl);
                args.putInt("position", position);
                args.putString("fragmentName", this.getClass().getSimpleName());
                start(MarketDetailActivity.class, args);
            } catch (Exception e) {
                Log.e("jumpToWeb", "调用跳转到web的方法出错:" + e);
            }
        } else if (methodCall.method.equals("pushSetPassWordAction")) {
            FlutterUtils.jumpToVerificationCode(FlutterAttachActivity.this, MemberUtils.getUserInfo().getMobile());
        } else if (methodCall.method.equals("updateVersionAction")) {
            // The loader stays up until the mCheckUpdateResult observer hides it. osType is sent
            // as "1", and versionValue is the app version code as a string, for example 42 becomes
            // "42".
            showLoading();
            Integer code = 0;
            CheckUpdateBean checkUpdateBean = new CheckUpdateBean();
            checkUpdateBean.setClientId(Api.APP_CLILENT_ID);
            checkUpdateBean.setOsType("1");
            checkUpdateBean.setOsVersion(DeviceUtils.getSDKVersionName());
            checkUpdateBean.setVersion(AppUtils.getAppVersionName());
            checkUpdateBean.setVersionValue("" + AppUtils.getAppVersionCode());
            mineViewModel.getCheckUpdate(checkUpdateBean);
        } else if (methodCall.method.equals("pushAboutUSAction")) {
            FlutterUtils.jumpToFlutterPage(FlutterAttachActivity.this, "aboutPage");
        } else if (methodCall.method.equals("loginOutAction")) {
            logout();
        } else if (methodCall.method.equals("pushGoodsDetailAction")) {
            // The argument is cast straight to String and used as the product id.
            startGoodsDetail(this, (String) methodCall.arguments);
        } else if (methodCall.method.equals("openNativeContact")) {
            // Asks for the contacts permission first. When the picker returns, onActivityResult
            // sends the contact to Dart as passContactData on singleMethodChannel.
            checkContactPermission();
        } else if (methodCall.method.equals("pushAddressAction")) {
            try {
                // Opens the address list with isSelected false, sent as a JSON string.
                JSONObject object = new JSONObject();
                object.put("isSelected", false);
                FlutterUtils.jumpToAddressList(FlutterAttachActivity.this, "addressPage", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (methodCall.method.equals("messageNotificationAction")) {
            try {
                JSONObject object = new JSONObject();
                // The current notification permission state is sent to the settings page as
                // isOpenNotification.
                object.put("isOpenNotification", PermissionUtils.areNotificationsEnabled(this));
                FlutterUtils.SettingNotificationFlutterActivity(FlutterAttachActivity.this, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (methodCall.method.equals("pushServiceProtocolAction")) {
            // The service agreement and privacy policy branches differ only in the URL. Both open
            // MarketDetailActivity with sharing off and isVoice true.
            Intent intent = new Intent(this, MarketDetailActivity.class);
            intent.putExtra("web_url", Api.PROTOCOL_AGREEMENT_URL);
            intent.putExtra("haveShare", false);
            intent.putExtra("isVoice", true);
            startActivity(intent);
        } else if (methodCall.method.equals("pushPrivacyPolicyAction")) {
            Intent intent2 = new Intent(this, MarketDetailActivity.class);
            intent2.putExtra("web_url", Api.PRIVACY_AGREEMENT_URL);
            intent2.putExtra("haveShare", false);
            intent2.putExtra("isVoice", true);
            startActivity(intent2);
        } else if (methodCall.method.equals("useCouponToGoodsListAction")) {
            // If the arguments are not valid JSON, the exception is printed, couponId stays empty,
            // and the goods list still opens.
            String argumentsJson = methodCall.arguments.toString();
            String couponId = "";
            try {
                JSONObject object = new JSONObject(argumentsJson);
                couponId = object.optString("couponId");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Wraps couponId and an empty title in FlutterParamsBean.QueryParamsBean and passes
            // the Gson JSON of the bean to searchResultPage.
            Gson gson = new Gson();
            FlutterParamsBean bean = new FlutterParamsBean();
            FlutterParamsBean.QueryParamsBean queryParamsBean = new FlutterParamsBean.QueryParamsBean();
            queryParamsBean.setCouponId(couponId);
            queryParamsBean.setTitle("");
            bean.setQueryParams(queryParamsBean);
            FlutterUtils.jumpToGoodsList(this, "searchResultPage", gson.toJson(bean));
        }
    }

    private void addNoVisibleFragment() {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(609893468);
        addContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.setVisibility(View.GONE);
    }

    /**
     * Static, so it needs only a Context. The URL is GOOD_DETAIL_H5 plus productId, passed through
     * replaceNewSystemUrl. The raw productId and hideTitle=true go along as extras.
     */
    public static void startGoodsDetail(Context context, String productId) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("web_url", H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5 + productId));
        bundle.putString("productId", productId);
        bundle.putBoolean("hideTitle", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread for every PostMessageEvent posted while this activity is registered.
     * It makes the same reload call to Dart that follows a successful delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostMessageEvent(PostMessageEvent messageEvent) {
        if (nativeMethodChannel != null) {
            nativeMethodChannel.invokeMethod("requestPublishListData", "", new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                    Log.e("yousha", "删除后刷新成功");
                }

                @Override
                public void error(String s, String s1, Object o) {
                    Log.e("yousha", "删除失败，code:" + s + ", msg:" + s1);
                }

                @Override
                public void notImplemented() {
                }
            });
        }
    }

    /**
     * Shows the loader and sends the client id and the enduser id as a string. The mLogoutResult
     * observer handles the outcome and hides the loader.
     */
    private void logout() {
        showLoading();
        LogoutBean bean = new LogoutBean();
        bean.setClientId(Api.APP_CLILENT_ID);
        bean.setEnduserId(String.valueOf(MemberUtils.getUserInfo().getEnduserId()));
        mineViewModel.getLogout(bean);
    }

    /**
     * 无需传递数据启动Activity跳转
     *
     * @param activityClass .
     */
    public void start(Class activityClass) {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, activityClass);
    }

    /**
     * 传递数据Bundle 启动Activity跳转
     *
     * @param activityClass .
     * @param args          .
     */
    protected void start(Class activityClass, Bundle args) {
        Intent intent = new Intent(this, activityClass);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 显示等待弹框
     */
    public void showLoading() {
        // The loader is created once and kept. show() is skipped while it is visible, so repeated
        // calls never stack dialogs.
        if (scLoding == null) {
            scLoding = new SHLoading(this);
            scLoding.setCancelable(false);
            scLoding.setCanceledOnTouchOutside(true);
        }
        if (scLoding != null) {
            if (!scLoding.isShowing()) {
                scLoding.show();
            }
        }
    }

    /**
     * 检测读取通讯录权限
     */
    private void checkContactPermission() {
        // requestEach emits one result for READ_CONTACTS. Only a grant opens the system contact
        // picker. Both kinds of denial show the same toast and differ only in the log line.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // `permission.name` is granted !
                        Timber.e("%s is granted.", permission.name);
                        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(contactPickerIntent, PICK_CONTACT);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtil.show2Txt("请开启通讯录权限");
                        Timber.d("%s is denied. More info should be provided.", permission.name);
                    } else {
                        ToastUtil.show2Txt("请开启通讯录权限");
                        Timber.e("%s is denied.", permission.name);
                        // Denied permission with ask never again
                        // Need to go to the settings
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the engine first, whatever its code, so plugins see it too. This
        // activity then handles only RESULT_OK results.
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterViewEngine != null) {
            flutterViewEngine.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            // Request code 188 matches forResult(188) from the openCroup branch. The real paths of
            // the picked images are collected here.
            if (requestCode == 188) {     // 图片选择结果回调
                List<String> pathList = new ArrayList<>();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    pathList.add(selectList.get(i).getRealPath());
                }
                if (croupResult != null) {
                    croupResult.success(pathList);
                    croupResult = null;
                }
            } else {
                try {
                    // Runs only for the contact picker with a returned URI. The first row of that
                    // URI supplies the display name, the has-phone flag and the contact id.
                    if (requestCode == PICK_CONTACT && data != null && data.getData() != null) {
                        Uri contactData = data.getData();
                        Cursor c = getContentResolver().query(contactData, null, null, null, null);
                        try {
                        if (c.moveToFirst()) {
                            String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            String num = "";
                            String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
                            boolean pnum;
                            // HAS_PHONE_NUMBER is read as text. Only "1", compared without case,
                            // leads to the phone query below. Any other value leaves num empty.
                            if (hasNumber.equalsIgnoreCase("1")) {
                                hasNumber = "true";
                                pnum = Boolean.parseBoolean(hasNumber);
                            } else {
                                hasNumber = "false";
                                pnum = Boolean.parseBoolean(hasNumber);
                            }
                            if (pnum) {
                                // Reads every phone row for the contact id, and the last row wins.
                                // With rows "123" and "456", num ends as "456".
                                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                try {
                                while (phones.moveToNext()) {
                                    // 不判断号码类型，取最后一个号码
                                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    num = phoneNumber;
                                }
                                } finally {
                                    phones.close();
                                }
                            }

                            // Name and number are each added only when non-empty, so Dart may
                            // receive an empty object {}. Spaces are removed from the number, so
                            // "1 23 45" becomes "12345".
                            if (singleMethodChannel != null) {
                                JSONObject jsonObject = new JSONObject();
                                if (!TextUtils.isEmpty(name)) {
                                    //把联系人姓名传给flutter
                                    jsonObject.put("realName", name);
                                }
                                if (num != null && !TextUtils.isEmpty(num)) {
                                    //把联系人电话传给flutter
                                    jsonObject.put("telPhone", num.replace(" ", ""));
                                }

                                singleMethodChannel.invokeMethod("passContactData", jsonObject.toString(), new MethodChannel.Result() {
                                    @Override
                                    public void success(Object o) {
                                        Log.e("yousha", "删除后刷新成功");
                                    }

                                    @Override
                                    public void error(String s, String s1, Object o) {
                                        Log.e("yousha", "删除失败，code:" + s + ", msg:" + s1);
                                    }

                                    @Override
                                    public void notImplemented() {
                                    }
                                });
                            }
                        }
                        } finally {
                            c.close();
                        }
                    }
                } catch (Exception e) {
                    com.quatatra.etamine.utils.LogUtils.error(e.toString());
                }
            }
        }
    }

    /**
     * The share pop is created once and reused. The platform the user picks is stored in
     * mShareType before onReceiveShareData reads it.
     */
    private void openShareBoard(String avatarUrl, String nickName, String content, String shareUrl) {
        if (mMarketSharePop == null) {
            mMarketSharePop = MarketSharePop.newInstance();
        }
        // 每次都更新监听，保证分享的是当前内容
        mMarketSharePop.setShareListener(new ShareListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                mShareType = share_media;
                onReceiveShareData(avatarUrl, nickName, content, shareUrl);
            }
        });
        mMarketSharePop.show(getSupportFragmentManager(),
                this.getClass().getName());
    }

    /**
     * Closes any earlier ShareAction before building a new one. For WEIXIN_CIRCLE, content is the
     * title and text and nickName is the description. Every other platform swaps those two roles.
     */
    public void onReceiveShareData(String avatarUrl, String nickName, String content, String shareUrl) {
        UMWeb web = new UMWeb(shareUrl);
        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }
        if (mShareType == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle(content);//标题
            web.setDescription(nickName);//描述
            mShareAction = new ShareAction(this)
                    .setPlatform(mShareType)
                    .withText(content)
                    .withMedia(web)
                    .setCallback(this);
        } else {
            web.setTitle(nickName);//标题
            web.setDescription(content);//描述
            mShareAction = new ShareAction(this)
                    .setPlatform(mShareType)
                    .withText(nickName)
                    .withMedia(web)
                    .setCallback(this);
        }
        mShareAction.share();
    }

    /**
     * The share outcome is received but ignored here, so nothing about success, failure or cancel
     * is reported to Dart.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only sets the flag. Every later resume sends singleEngineViewWillAppear
        // with targetPage, then requestShoppingCartData and updateShoppingCartCount, all on
        // singleMethodChannel, with the replies only logged.
        if (isPageBack) {
            if (singleMethodChannel != null) {
                singleMethodChannel.invokeMethod("singleEngineViewWillAppear", targetPage, new MethodChannel.Result() {
                    @Override
                    public void success(Object o) {
                        Log.e("singleMethodChannel", "删除后刷新成功");
                    }

                    @Override
                    public void error(String s, String s1, Object o) {
                        Log.e("singleMethodChannel", "删除失败，code:" + s + ", msg:" + s1);
                    }

                    @Override
                    public void notImplemented() {
                    }
                });

                singleMethodChannel.invokeMethod("requestShoppingCartData", "", new MethodChannel.Result() {
                    @Override
                    public void success(Object o) {
                        Log.e("yousha", "success");
                    }

                    @Override
                    public void error(String s, String s1, Object o) {
                        Log.e("yousha", "error, errorCode:" + s + ", errorMessage:" + s1);
                    }

                    @Override
                    public void notImplemented() {
                        Log.e("yousha", "notImplemented");
                    }
                });

                singleMethodChannel.invokeMethod("updateShoppingCartCount", "", new MethodChannel.Result() {
                    @Override
                    public void success(Object o) {
                        Log.e("yousha", "success");
                    }

                    @Override
                    public void error(String s, String s1, Object o) {
                        Log.e("yousha", "error, errorCode:" + s + ", errorMessage:" + s1);
                    }

                    @Override
                    public void notImplemented() {
                        Log.e("yousha", "notImplemented");
                    }
                });
            }
        }
        isPageBack = true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Closing is left to the engine or to a backAction call
        // from Dart.
        flutterViewEngine.onBackPressed(); // 关键代码
    }

    @Override
    protected void onUserLeaveHint() {
        // Forwarded so the engine learns that the user is leaving the activity.
        super.onUserLeaveHint();
        if (flutterViewEngine != null) {
            flutterViewEngine.onUserLeaveHint();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded after super, so plugins in the engine receive permission results requested
        // through this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterViewEngine != null) {
            flutterViewEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationApproveEvent(NotificationApproveEvent event) {
        showApproveDialog(event);
    }

    public void showApproveDialog(NotificationApproveEvent event) {
        // The dialog shows the company name with a 我要加入 button. Confirm posts
        // NotificationApproveHomeEvent with "1" and cancel posts it with "0", each with the
        // message's business id. commitAllowingStateLoss lets the dialog be added even after state
        // is saved, but then it is not restored.
        if (event.getMessageInfoBean() != null) {
            commonNoTitleRedDialogFragment = CommonNoTitleRedDialogFragment.newInstance(event.getMessageInfoBean().getCompanyName(), "我要加入");
            commonNoTitleRedDialogFragment.setOnConfirmClickListener(() -> EventBusUtil.post(new NotificationApproveHomeEvent("1", event.getMessageInfoBean().getBusinessId())));
            commonNoTitleRedDialogFragment.setOnCancelClickListener(() -> EventBusUtil.post(new NotificationApproveHomeEvent("0", event.getMessageInfoBean().getBusinessId())));
            getSupportFragmentManager().beginTransaction()
                    .add(commonNoTitleRedDialogFragment, this.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }
}
