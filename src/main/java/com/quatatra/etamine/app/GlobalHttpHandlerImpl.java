/*
 * Hooks into every HTTP exchange of the framework. Before a request it adds client, device, user
 * and locale headers read from stored member info, app info and preferences. After a response it
 * parses the body as BaseResponse, and a failure carrying one of three session error codes signs
 * the user out. Signing out unbinds the push account, logs out of RongIM chat, blanks four cached
 * service entries, clears stored token and user data, and opens LoginActivity. The response is
 * always passed on unchanged.
 */
package com.quatatra.etamine.app;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.http.GlobalHttpHandler;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.util.GsonUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.RongIM;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    /**
     * GlobalConfiguration constructs this with the context passed to applyOptions.
     */
    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    private Context context;

    // 需要重新登录的错误码
    private String UAC0003 = "UAC0003";
    private String UAC0002 = "UAC0002";
    private String UAC0008 = "UAC0008";
    public static final int DEFAULT_CACHE_TIME = 10;
    public static final String TAG = "HttpUtil";
    //自定义header Constants
    public static final String CLIENT_ID = "clientId";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String API_VERSION = "apiVersion";
    public static final String VERSION = "appVersion";
    public static final String APP_BUILD = "appBuild";
    public static final String CHANNEL = "channel";
    public static final String CHANNELPLATFORM = "channelPlatform";
    public static final String SYSTEM_VERSION = "osVersion";
    public static final String DEVICE_BRAND = "deviceBrand";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String DEVICE_IMEI = "imei";
    public static final String CLIENT = "platform";
    public static final String ANDROID = "Android";
    public static final String LAGUAGE = "language";
    public static final String TIME_STAMP = "timestamp";
    public static final String WLAN_MAC = "macAddress";
    public static final String NET_TYPE = "netType";
    public static final String ORG_CODE = "orgCode";
    public static final String USER_ID = "userId";
    public static final String AUTHEN_TYPE = "authen-type";
    public static final String AUTHEN_V2 = "V2";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_JSON = "application/json";
    public static final String ACCEPT = "Accept";
    public static final String ACCEPT_JSON = "application/json, text/plain, */*";
    public static final String LOCALELANG = "localeLang";
    public static final String LOCALELANG_VALUE = "zh_CN";

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        //先于客户端拿到每一次http请求的结果,登录失效时清除登录信息并跳转登录页
        BaseResponse baseResponse = GsonUtil.jsonToBean(httpResult, BaseResponse.class);
        // Only failed responses are examined; when parsing yields null or isSuccess is true,
        // nothing happens and the response passes through.
        if (baseResponse != null && !baseResponse.isSuccess()) {
            // Codes are compared as exact strings, so a code with different case or spacing does
            // not trigger sign out.
            if (baseResponse.getResponseInfo().getCode().equals(UAC0003) ||
                    baseResponse.getResponseInfo().getCode().equals(UAC0002) ||
                    baseResponse.getResponseInfo().getCode().equals(UAC0008)) {

                // Unbinding is skipped when no user id is stored; its result arrives through the
                // callback, which only logs.
                if (MemberUtils.getUserId().length() > 0) {
                    CloudPushService pushService = PushServiceFactory.getCloudPushService();
                    pushService.unbindAccount(new CommonCallback() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId() + "已注销");
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMessage) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId() + "bind account failed." + "errorCode: " + errorCode + ", errorMsg:" + errorMessage + "\n");
                        }
                    });
                }

                // Chat logout and the cached service ids and avatars are reset on every sign out,
                // whether or not a user id was stored.
                RongIM.getInstance().logout();
                SPUtil.put("service_group_id", "");
                SPUtil.put("service_help_id", "");
                SPUtil.put("service_group_info_avatar", "");
                SPUtil.put("service_help_info_avatar", "");

                // Stored token, user and business info are cleared before the login screen opens,
                // so later requests no longer read the old session.
                MemberUtils.cleanTokenInfo();
                MemberUtils.cleanUserInfo();
                MemberUtils.cleanUserInfoBusiness();
                //跳登录页面
                ActivityUtils.startActivity(LoginActivity.class);
            }
        }
        // The original response is returned in every case, so the caller still receives the failed
        // body after sign out.
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) throws IOException {
        // Headers are added to a copy built from chain.request(), not from the request argument.
        Request oldRequest = chain.request();
        Request.Builder builder = oldRequest.newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept and this
        // value is sent beside it.
        builder.addHeader(ACCESS_TOKEN, MemberUtils.getToken());// 访问令牌
        builder.addHeader(VERSION, AppUtils.getAppVersionName());// 客户端版本号
        builder.addHeader(CHANNEL, MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"));// 渠道
        builder.addHeader(SYSTEM_VERSION, DeviceUtils.getSDKVersionName());
        // Falls back to zh-cn when no language is stored, while localeLang below is always the
        // fixed zh_CN.
        builder.addHeader(LAGUAGE, SPUtil.getString("language","zh-cn"));// 语言
        builder.addHeader(CLIENT_ID, Api.APP_CLILENT_ID);// 客户端id
        builder.addHeader("userId", MemberUtils.getTokenInfo().getUserId());
        // OkHttp rejects null header values, so a null org code is first turned into an empty
        // string.
        builder.addHeader(ORG_CODE, StringUtils.null2Length0(MemberUtils.getUserInfo().getOrgCode()));// 机构编码

        builder.addHeader(CONTENT_TYPE, CONTENT_JSON);// 内容类型
        builder.addHeader(ACCEPT, ACCEPT_JSON);// 接收类型
        builder.addHeader(LOCALELANG, LOCALELANG_VALUE);// 语言
        builder.addHeader(AUTHEN_TYPE, AUTHEN_V2);// 认证类型
        builder.addHeader(CHANNELPLATFORM, "yousha");// 渠道平台

        return builder.build();
    }
}
