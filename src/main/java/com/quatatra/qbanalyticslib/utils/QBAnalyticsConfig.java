/*
 * Holds the analytics SDK's settings in static fields shared by the whole process. The ids use
 * plain setters and getters, while appId and the channel are read from manifest metadata through
 * AppConfig; initMetaData must run before getAppId returns anything other than null.
 */
package com.quatatra.qbanalyticslib.utils;

import android.content.Context;
import android.text.TextUtils;

public class QBAnalyticsConfig {
    private static String uacId,clientId,orgCode,appId;
    public static final String sdkVer = "1.2.5";
    public static boolean autoActive = true;
    public static boolean showLog = false;
    private static String channel;

    public static String getAppId() {
        return appId;
    }

    public static String getUacId() {
        return uacId;
    }

    public static void setUacId(String uacId) {
        QBAnalyticsConfig.uacId = uacId;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String clientId) {
        QBAnalyticsConfig.clientId = clientId;
    }

    public static String getOrgCode() {
        return orgCode;
    }

    public static void setOrgCode(String orgCode) {
        QBAnalyticsConfig.orgCode = orgCode;
    }

    public static void initMetaData(Context context){
        appId  = AppConfig.getAppMetaData(context,"QB_APPID","qb");
    }


    /**
     * 客户端渠道信息
     */
    public static String getChannel(Context context) {
        // The channel is read once and then cached; an empty value falls back to Android, and
        // later calls ignore their context.
        if (channel == null)
            channel = AppConfig.getAppMetaData(context, "QB_CHANNEL", "Android");
        if (TextUtils.isEmpty(channel))
            channel = "Android";
        return channel;
    }

}
