/*
 * Wraps the MobclickAgent analytics SDK behind static methods that record events, sign-in and
 * sign-out, and process shutdown. Every method first asks canStatistics and returns early when it
 * is false. All methods except onClickByRes wrap the SDK call in a catch of Throwable, so an SDK
 * failure only prints a stack trace and never reaches the caller. init sets page collection, crash
 * capture and SDK logging from the debug flag. The event methods pass an id, with or without an
 * attribute map, straight to the SDK.
 */
package com.quatatra.etamine.statistics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quatatra.frame.constants.LibAppConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class Statistics {

    /**
     * Single switch that every other method checks first; it returns true, so every call reaches
     * the SDK.
     */
    public static boolean canStatistics() {
        return true;
    }
    /**
     * 初始化
     */
    public static void init(@NonNull Context context) {
        if (!canStatistics()) return;
        try {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // Crash capture is on only when IS_DEBUG is false, while SDK logging on the next line
            // follows the opposite setting.
            MobclickAgent.setCatchUncaughtExceptions(!LibAppConfig.IS_DEBUG);
            UMConfigure.setLogEnabled(LibAppConfig.IS_DEBUG);
            UMConfigure.setProcessEvent(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onClick(@NonNull Context context, String id) {
        if (!canStatistics()) return;
        try {
            MobclickAgent.onEvent(context, id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onClickByRes(@NonNull Context context, int resId) {
        if (!canStatistics()) return;
        // A non-positive id can't be a resource, so it is skipped before getString could throw;
        // the resolved string then becomes the event id passed to onClick.
        if (context == null || resId <= 0) {
            return;
        }
        String eventId = context.getResources().getString(resId);
        onClick(context, eventId);
    }

    public static void onEvent(@NonNull Context context, @NonNull String eventId, @NonNull Map<String, String> map) {
        if (!canStatistics()) return;
        try {
            MobclickAgent.onEvent(context, eventId, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void onEventObject(@NonNull Context context, @NonNull String eventId, @NonNull Map<String, Object> map) {
        if (!canStatistics()) return;
        try {
            MobclickAgent.onEventObject(context, eventId, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录用户名
     *
     * @param userName 用户名
     */
    public static void onLogin(@NonNull Context context, @NonNull String userName) {
        if (!canStatistics()) return;
        try {
            MobclickAgent.onProfileSignIn(userName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onLogout(@NonNull Context context) {
        if (!canStatistics()) return;
        try {
            MobclickAgent.onProfileSignOff();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onKillProcess(@NonNull Context context) {
        if (!canStatistics()) return;
        try {
            MobclickAgent.onKillProcess(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
