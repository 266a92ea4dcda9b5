/*
 * Hosts a Flutter screen inside a fragment. attachToFlutter builds a texture-backed FlutterView
 * and a new engine, wires two method channels, and sends Dart the session headers, user profile,
 * environment and proxy settings. It then adds the view to the fl_root container. Dart calls on
 * one channel handle token expiry and analytics; on the other, commonMethodCall routes log,
 * gallery, share, web and page-jump requests to native screens. flutterViewEngine receives the
 * lifecycle, permission and hide callbacks, and an EventBus event sends a refresh request back to
 * Dart. Until attachToFlutter has run, both channels and the engine wrapper are null.
 */
package com.quatatra.etamine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.PostMessageEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.CategoryListBean;
import com.quatatra.etamine.mvp.model.bean.FlutterPointEventBean;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.share.MarketSharePop;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.BannerUtils;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.DeviceUuidFactory;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.GlideEngine;
import com.quatatra.etamine.utils.SharedPreferencesUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.dialog.SHLoading;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.qbloger.logger.QBLogger;

import io.flutter.embedding.android.FlutterTextureView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.rong.imkit.RongIM;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FlutterBaseFragment extends CustomBaseFragment {


    /** 分享 */

    private MarketSharePop mMarketSharePop;



    private FlutterViewEngine flutterViewEngine;
    private CommonDialogFragment dialogFragment;
    private final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/";
    private SHLoading scLoding;
    /**
     * Reply handle of the last openCroup call, kept after the gallery is opened so the answer can
     * be sent later; a second openCroup call replaces it.
     */
    private MethodChannel.Result croupResult;
    /**
     * Set only in attachToFlutter, so it is null before that call or if the call fails early;
     * onPostMessageEvent checks for this.
     */
    protected MethodChannel nativeMethodChannel;
    protected MethodChannel methodChannel;

    /**
     * Precondition: rootView must contain a FrameLayout with id fl_root, and the user session must
     * already be stored. Any exception before the view is added is caught at the end and only
     * printed, leaving the fragment without a Flutter view.
     */
    protected void attachToFlutter(Activity mApplication, View rootView, String pageName) {
        try {
            FrameLayout flRoot = rootView.findViewById(R.id.fl_root);
            // The view renders through a texture view rather than a surface, so it can sit inside
            // the fragment's view hierarchy like any other child.
            FlutterTextureView flutterTextureView = new FlutterTextureView(getActivity());
            FlutterView flutterView = new FlutterView(getActivity(),flutterTextureView);
            // Each call creates its own engine and starts the default Dart entrypoint at once; the
            // channels below share this engine's binary messenger.
            FlutterEngine flutterEngine = new FlutterEngine(mApplication);
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),"etamine_base_method_channel");
            // Calls on this channel go to commonMethodCall, which a subclass can override to add
            // its own methods.
            nativeMethodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "etamine_method_channel");
            nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
                    commonMethodCall(methodCall,result);
                }
            });
            // Calls on this channel are handled inline: token expiry, plus two analytics variants
            // that differ only in the AnalyticsUtils method they reach.
            methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
                    // On token expiry the push binding and chat session are dropped and the cached
                    // service group and helper ids, avatars and names are blanked before returning
                    // to login.
                    if (methodCall.method.equals("uacTokenExpire")) {
                        Utils.unBindAliYun(PushServiceFactory.getCloudPushService());
                        RongIM.getInstance().logout();
                        SPUtil.put("service_group_id", "");
                        SPUtil.put("service_help_id", "");
                        SPUtil.put("service_group_info_avatar", "");
                        SPUtil.put("service_help_info_avatar", "");
                        SPUtil.put("service_group_info_name", "");
                        SPUtil.put("service_help_info_name", "");

                        // 判断当前 activity 如果 非登录 activity 再跳转
                        if (!ActivityManagerUtil.currentActivity().getClass().equals(LoginActivity.class)) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            // After the login screen starts, removecBehindActivity is called with
                            // LoginActivity so the screens behind it are dealt with and back
                            // navigation does not return into the expired session.
                            ActivityManagerUtil.getInstance().removecBehindActivity(LoginActivity.class);
                        }
                    } else if (methodCall.method.equals("analyticsAction")) {
                        try {
                            // Dart sends the event as a JSON string that Gson maps onto
                            // FlutterPointEventBean; a malformed payload is logged and dropped.
                            String arguments = methodCall.arguments.toString();
                            FlutterPointEventBean flutterPointEventBean = new Gson().fromJson(arguments, FlutterPointEventBean.class);
                            AnalyticsUtils.onEvent(getActivity(), flutterPointEventBean.getName(), flutterPointEventBean.getDetail(), flutterPointEventBean.getParams());
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    } else if (methodCall.method.equals("analyticsExpAction")) {
                        try {
                            String arguments = methodCall.arguments.toString();
                            FlutterPointEventBean flutterPointEventBean = new Gson().fromJson(arguments, FlutterPointEventBean.class);
                            AnalyticsUtils.onExpEvent(getActivity(), flutterPointEventBean.getName(), flutterPointEventBean.getDetail(), flutterPointEventBean.getParams());
                        } catch (Exception e) {
                            LogUtils.e(e.toString());
                        }
                    }
                }
            });
            try {
                // The supplier flag from preferences selects "supplier" or "yousha" as the
                // channelPlatform header sent with the other headers.
                String channelPlatform = SPUtil.getBoolean("sp_is_supplier", false) ? "supplier" : "yousha";
                JSONObject combineHeaders = new JSONObject();
                combineHeaders.put("accessToken", MemberUtils.getToken());
                combineHeaders.put("userId", MemberUtils.getUserInfo().getEnduserId());
                combineHeaders.put("appVersion", AppUtils.getAppVersionName());
                // The channel value is read from the app's manifest meta-data.
                combineHeaders.put("channel", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));
                combineHeaders.put("osVersion", DeviceUtils.getSDKVersionName());
                combineHeaders.put("language", SPUtil.getString("language", "zh-cn"));
                combineHeaders.put("clientId", Api.APP_CLILENT_ID);
                combineHeaders.put("sys_code", "Android");
                // The service version defaults to "3.7.2" and becomes "6.0.0" only for users
                // marked as new-system; the same value is also sent as interfaceVersion.
                String serviceVersion = "3.7.2";
                // If getUserInfo() returns null, the earlier reads already throw; the inner catch
                // only logs, so setEnvironment is skipped but the view is still attached.
                if (MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()) {
                    serviceVersion = "6.0.0";
                }
                combineHeaders.put("serviceVersion", serviceVersion);
                // JSONObject.put replaces an existing key, so this token-info user id overwrites
                // the userId set a few lines above.
                combineHeaders.put("userId", MemberUtils.getTokenInfo().getUserId());
                combineHeaders.put("orgCode", StringUtils.null2Length0(MemberUtils.getUserInfo().getOrgCode()));
                combineHeaders.put("localeLang", "zh_CN");
                combineHeaders.put("authen-type", "V2");
                combineHeaders.put("channelPlatform", channelPlatform);
                combineHeaders.put("enterpriseRecordId", StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgId()));
                // The organisation name is URL-encoded as UTF-8, so non-ASCII names travel as
                // percent escapes; null becomes an empty string first.
                combineHeaders.put("enterpriseName", URLEncoder.encode(StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgName()),"UTF-8"));
                // The device id comes from DeviceUuidFactory using the application context, not
                // the fragment's activity.
                combineHeaders.put("xImei", DeviceUuidFactory.getInstance().getDeviceUuid(com.blankj.utilcode.util.Utils.getApp().getApplicationContext()).toString());
                combineHeaders.put("xDeviceVersion", "Android" + DeviceUtils.getSDKVersionName());
                combineHeaders.put("xDeviceModel", StringUtils.null2Length0(DeviceUtils.getModel()));
                combineHeaders.put("xDeviceBrand", StringUtils.null2Length0(DeviceUtils.getManufacturer()));
                combineHeaders.put("xLoginType", SPUtil.getString("xLoginType", ""));


                // params is the single payload for setEnvironment: the page to open, the request
                // headers, the user profile, the proxy and the environment code.
                JSONObject params = new JSONObject();
                params.put("pageName", pageName);
                params.put("combineHeaders", combineHeaders);

                // The user profile is copied field by field into a flat JSON object; the
                // organisation name is encoded the same way as in the headers.
                JSONObject userInfo = new JSONObject();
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
                userInfo.put("currentBindingOrgName", URLEncoder.encode(StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgName()),"UTF-8"));
                userInfo.put("currentBindingOrgId", StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgId()));
                userInfo.put("enterpriseRecordId", StringUtils.null2Length0(MemberUtils.getUserInfo().getCurrentBindingOrgId()));

                params.put("userInfo", userInfo);
                // Environment names map to codes: "dev" gives "0", "qa" "1", "uat" "3", and any
                // other value, including production, gives "2".
                String environmentType;
                if (Api.REQUEST_ENV.equals("dev")) {
                    environmentType = "0";
                } else if (Api.REQUEST_ENV.equals("qa")) {
                    environmentType = "1";
                } else if (Api.REQUEST_ENV.equals("uat")) {
                    environmentType = "3";
                } else {
                    environmentType = "2";
                }
                JSONObject proxy = new JSONObject();
                // The proxy flag is stored as a string, so only the exact text "true" turns it on;
                // when off, host and port are sent as empty strings.
                boolean pxoy = SharedPreferencesUtils.getInstance().getSP("set_proxy","false").equals("true");

                if (pxoy){
                    proxy.put("host",SharedPreferencesUtils.getInstance().getSP("proxy_address",""));
                    proxy.put("port","8888");
                }else {
                    proxy.put("host","");
                    proxy.put("port","");
                }

                params.put("proxy", proxy);
                params.put("environmentType", environmentType);
                params.put("interfaceVersion", serviceVersion);
                // 日志中不输出包含 accessToken 的请求头
                JSONObject logParams = new JSONObject(params.toString());
                logParams.remove("combineHeaders");
                Log.e("yousha", "传递过去的参数:" + logParams);
                // The payload is sent as a JSON string, not a map, and the callbacks only log the
                // outcome; nothing waits for Dart to confirm.
                methodChannel.invokeMethod(
                        "setEnvironment",
                        params.toString(),
                        new MethodChannel.Result() {
                            @Override
                            public void success(@Nullable Object o) {
                                Log.e("yousha", "success");
                            }

                            @Override
                            public void error(@NonNull String s, @Nullable String s1, @Nullable Object o) {
                                Log.e("yousha", "error, errorCode:" + s + ", errorMessage:" + s1);
                            }

                            @Override
                            public void notImplemented() {
                                Log.e("yousha", "notImplemented");
                            }
                        }
                );
            } catch (Exception e) {
                Log.e("yousha", "异常:" + e);
            }
            // Activity attach comes before view attach, and the view is added to fl_root only
            // after both.
            flutterViewEngine = new FlutterViewEngine(flutterEngine);
            flutterViewEngine.attachToActivity(getActivity());
            flutterViewEngine.attachFlutterView(flutterView);
            flRoot.addView(flutterView);
            // post queues the event on the view's message queue, so JumpToFlutterEvent is posted
            // only after the current setup has finished on the main thread.
            flutterView.post(new Runnable() {
                @Override
                public void run() {
                    EventBusUtil.post(new JumpToFlutterEvent());
                }
            });

            // Sends Dart the status bar height after passing it through ConvertUtils.toDp, so
            // Flutter can lay out below the bar; the reply is only logged.
            nativeMethodChannel.invokeMethod(
                    "getStatusHeight",
                    ConvertUtils.toDp(getActivity(), BarUtils.getStatusBarHeight()),
                    new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object o) {
                            Log.e("getStatusHeight", "success");
                        }

                        @Override
                        public void error(@NonNull String s, @Nullable String s1, @Nullable Object o) {
                            Log.e("getStatusHeight", "error, errorCode:" + s + ", errorMessage:" + s1);
                        }

                        @Override
                        public void notImplemented() {
                            Log.e("getStatusHeight", "notImplemented");
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes calls from the native channel by method name; names it does not list are ignored, and
     * only openCroup stores the result for a later reply.
     */
    public void commonMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if (methodCall.method.equals("log")) {
            Log.e("yousha", methodCall.arguments.toString());
        } else if (methodCall.method.equals("openCroup")) {
            Log.e("yousha", "调用相册方法:" + methodCall.arguments);
            // The argument is read as a list of two integers, and the gallery allows the first
            // minus the second images: for [9, 3], up to 6 may be picked, at least 1.
            List<Integer> argument = (List<Integer>) methodCall.arguments();
            // Opens a multi-select image gallery with a camera entry; the selection comes back to
            // this fragment under request code 188.
            PictureSelector.create(FlutterBaseFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .maxSelectNum(argument.get(0) - argument.get(1))
                    .minSelectNum(1)
                    .forResult(188);
            croupResult = result;
        } else if (methodCall.method.equals("share")) {
            Log.e("yousha", "调用分享方法:" + methodCall.arguments);
            try {
                // The share arguments are parsed from a JSON string; parse errors are caught and
                // logged.
                JSONObject jsonObject = new JSONObject(methodCall.arguments.toString());
                String momentId = jsonObject.optString("momentId");
                String avatarUrl = jsonObject.optString("avatarUrl");
                String nickName = jsonObject.optString("nickName");
                String content = jsonObject.optString("content");
                String url = H5Url.replaceNewSystemUrl(Api.CIRCLE_DETAIL_H5 + momentId);
            } catch (Exception e) {
                Log.e("yousha", "调用分享方法出现异常:" + e);
            }
        } else if (methodCall.method.equals("jumpToWeb")) {
            Log.e("yousha", "调用跳转到web的方法:" + methodCall.arguments);
            try {
                // Missing keys read as "" and 0, so a payload without momentId opens the bare
                // circle detail URL at position 0.
                JSONObject jsonObject = new JSONObject(methodCall.arguments.toString());
                String momentId = jsonObject.optString("momentId");
                int position = jsonObject.optInt("position");
                String postUrl = H5Url.replaceNewSystemUrl(Api.CIRCLE_DETAIL_H5 + momentId);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", postUrl);
                bundle.putInt("position", position);
                // The fragment's simple class name goes along, so the detail screen knows which
                // fragment opened it.
                bundle.putString("fragmentName", getClass().getSimpleName());
                start(MarketDetailActivity.class, bundle);
            } catch (Exception e) {
                Log.e("yousha", "调用跳转到web的方法出错:" + e);
            }
        } else if (methodCall.method.equals("pushAddressAction")) {
            // Address and search requests open native or Flutter screens directly and pass nothing
            // back to Dart.
            start(AddressListActivity.class);
        } else if (methodCall.method.equals("pushAboutUSAction")) {
            FlutterUtils.jumpToFlutterPage(getActivity(), "aboutPage");
        } else if (methodCall.method.equals("searchAction")) {
            FlutterUtils.jumpToSingleFlutterActivity(getActivity(), "searchListPage", "");
        }
    }

    /**
     * url商品列表跳转
     */
    private void jumpAction(CategoryListBean.CategoryListGoodsBean list) {
        // Does nothing when the item is null or has no wordPart; the wordPart comparisons below
        // ignore case.
        if (list != null && !TextUtils.isEmpty(list.getWordPart())) {
            if (list.getWordPart().equalsIgnoreCase("URL_WORD")) {
                Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                intent.putExtra("web_url", list.getWordsContent());
                getActivity().startActivity(intent);
            } else if (list.getWordPart().equalsIgnoreCase("COMMODITY_WORD")) {
                if (!TextUtils.isEmpty(list.getWordsContent())) {
                    String[] split = list.getWordsContent().split(",");
                    if (split.length == 1) {
                        MarketDetailActivity.startGoodsDetail(getActivity(), split[0]);
                    } else {
                        FlutterUtils.jumpToGoodsList(mActivity, "searchResultPage", list.getClassifyId(), null, null, null);
                    }
                }
            } else {
                // Only SEARCH_WORD passes its content as the search word; any other wordPart opens
                // the same list filtered by classify id alone.
                String word = null;
                if (list.getWordPart().equalsIgnoreCase("SEARCH_WORD")) {
                    word = list.getWordsContent();
                }

                FlutterUtils.jumpToGoodsList(mActivity, "searchResultPage", list.getClassifyId(), null, word, null);
            }

            // The classify name and id are logged only in the qa and dev environments.
            if (Api.REQUEST_ENV.equals("qa") || Api.REQUEST_ENV.equals("dev")) {
                QBLogger.info("分类用户关注三级分类的内容 " + list.getClassifyName() + list.getClassifyId(), null);
            }
        }
    }

    /**
     * 搜索跳转
     */
    private void jumpToSearch() {
        // Opens SearchActivity with formType 3.
        Intent i = new Intent(getActivity(), SearchActivity.class);
        i.putExtra("formType", 3);
        startActivity(i);
        // Passing 0 for both animations turns off the transition, so search appears without
        // animation.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * banner事件
     */
    private void bannerAction(BannerListBean item) {
        // A null banner is ignored; all other banners go to BannerUtils to choose the target.
        if (null == item) {
            return;
        }

        BannerUtils.bannerClickJump(
                item,
                getContext()
        );
    }


    /**
     * Builds a map of the level-one classify id and name; the id is logged only in qa and dev.
     */
    private void classificationTypeAction(String id, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classify_one_id", id);
        map.put("classify_one_name", name);

        if (Api.REQUEST_ENV.equals("qa") || Api.REQUEST_ENV.equals("dev")) {
            QBLogger.info("分类用户关注一级分类" + id, null);
        }

    }


    /**
     * The web URL is built by appending productId to the goods detail H5 base and passing it
     * through replaceNewSystemUrl; the raw id travels as well, and hideTitle is set to true.
     */
    public static void startGoodsDetail(Context context, String productId){
        Intent i = new Intent(context, MarketDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("web_url", H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5 + productId));
        b.putString("productId", productId);
        b.putBoolean("hideTitle", true);

        i.putExtras(b);
        context.startActivity(i);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && croupResult != null) {
            List<String> paths = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        paths.add(media.getRealPath());
                    }
                }
            }
            croupResult.success(paths);
            croupResult = null;
        }
    }

    /**
     * The activity is detached only if attachToFlutter got far enough to create the engine
     * wrapper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flutterViewEngine!=null){
            flutterViewEngine.detachActivity();
        }
    }

    /**
     * Permission results are passed to the engine wrapper so Flutter plugins that asked for
     * permissions get their answers.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        if (flutterViewEngine!=null){
            flutterViewEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public View initView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return initView( inflater, container );
    }

    /**
     * Returns an empty plain View, so the fl_root container that attachToFlutter needs must come
     * from the root view its caller passes in.
     */
    private View initView( LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = new View(getActivity());

        return view;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Runs on the main thread through EventBus and asks Dart to reload the published list with an
     * empty argument; nothing is sent before the channel exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostMessageEvent(PostMessageEvent event) {
        if (nativeMethodChannel!=null){
            nativeMethodChannel.invokeMethod(
                    "requestPublishListData",
                    "",
                    new MethodChannel.Result() {
                        @Override
                        public void success(@Nullable Object o) {
                            Log.e("yousha","删除后刷新成功");
                        }

                        @Override
                        public void error(@NonNull String s, @Nullable String s1, @Nullable Object o) {
                            Log.e("yousha","删除失败，code:" + s + ", msg:" + s1);
                        }

                        @Override
                        public void notImplemented() {

                        }
                    }
            );

        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Only hiding is forwarded, as a user-leave hint to the engine wrapper; showing the fragment
     * again sends nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
       if (hidden){
           if (flutterViewEngine!=null){
               flutterViewEngine.onUserLeaveHint();
           }
       }
    }
}
