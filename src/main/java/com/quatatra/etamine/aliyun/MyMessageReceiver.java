/*
 * Receives push callbacks from the cloud push SDK and mostly logs them. When a notification
 * arrives, in background or foreground, it fetches the shared CloudPushService into mPushService.
 * It then sets the notification large icon from the app's ic_launcher mipmap. Only the background
 * arrival also posts a NotificationEvent on the event bus. The private resource helpers find a raw
 * or mipmap resource by name with getIdentifier and hand a sound URI, bitmap or resource id to the
 * push service, so each needs mPushService set before it runs.
 */
package com.quatatra.etamine.aliyun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.quatatra.etamine.mvp.data.event.NotificationEvent;
import com.quatatra.etamine.mvp.model.bean.NotificationResult;
import com.quatatra.frame.util.EventBusUtil;

import java.util.Map;

/**
 * 自定义接收器
 *
 */

public class MyMessageReceiver extends MessageReceiver {

    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";
    /**
     * Tag for the resource setup logs, kept apart from REC_TAG, which the callbacks log under.
     */
    public static final String R_TAG = "阿里云推送";
    private Context mContext;
    /**
     * Refreshed from PushServiceFactory at the start of the arrival and message callbacks. The
     * resource helpers call methods on it, so running one before any of those callbacks would use
     * an unset field.
     */
    CloudPushService mPushService;

    // 通知到达回调
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Extras are optional: each key and value pair is logged, and a null map takes the other
        // branch with a single log line instead.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.e(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.e(REC_TAG, "@收到通知 && 自定义消息为空");
        }
        //获取推送实例
        mPushService = PushServiceFactory.getCloudPushService();
        // Must follow the assignment above, since the helper calls methods on mPushService.
        setDefNotifIcon(context);//设置默认通知图标
        // Posted for every arriving notification, whether or not it carried extras, so subscribers
        // learn of it without reading its contents.
        EventBusUtil.post(new NotificationEvent());
        Log.e(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Foreground arrival logs every field and sets the large icon as onNotification does, but
        // posts no NotificationEvent.
        Log.e(REC_TAG, "onNotificationReceivedInApp ：  " +
                ": " + title +
                " : " + summary +
                "  " + extraMap +
                " : " + openType +
                " : " + openActivity +
                " : " + openUrl);
        mPushService = PushServiceFactory.getCloudPushService();
        setDefNotifIcon(context);
    }

    // 收到推送消息
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        //获取推送实例
        mPushService = PushServiceFactory.getCloudPushService();
        // A data message only refreshes the push service reference and logs title and content;
        // nothing is displayed or posted.
        Log.e(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e(REC_TAG, "onNotificationOpened ：  title: " + title + " summary: " + summary + " extraMap: " + extraMap);
        Gson gson = new Gson();
        // Here extraMap is a JSON string rather than a map, so Gson fills NotificationResult
        // fields whose names match its keys.
        NotificationResult result = gson.fromJson(extraMap, NotificationResult.class);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.e(REC_TAG, "onNotificationRemoved ： " + messageId);
    }


    /**
     * 无动作通知点击回调
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e(REC_TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 使用“/res/raw/alicloud_notification_sound”作为声音文件。这里设置的是文件名，不带后缀。
     */
    final String DEFAULT_RES_PATH_FREFIX = "android.resource://";
    /**
     * Resource type folders passed to getIdentifier: sounds are looked up under raw and icons
     * under mipmap.
     */
    final String DEFAULT_RES_SOUND_TYPE = "raw";
    final String DEFAULT_RES_ICON_TYPE = "mipmap";

    final String DEFAULT_NOTICE_SOUND = "alicloud_notification_sound";
    final String ASSIGN_NOTIFCE_SOUND = "alicloud_notification_sound_assign";
    /**
     * Default and assigned names are the same for both icon sizes, so each Def and Cus helper pair
     * loads the same ic_launcher resource.
     */
    final String DEFAULT_NOTICE_LARGE_ICON = "ic_launcher";
    final String ASSIGN_NOTIFCE_LARGE_ICON = "ic_launcher";

    final String DEFAULT_NOTICE_SMALL_ICON = "ic_launcher";
    final String ASSIGN_NOTICE_SMALL_ICON = "ic_launcher";

    // 基础样式推送：使用默认通知声音
    private void setDefNotifSound(Context context) {
        // getIdentifier returns 0 when no resource of this name and type exists in the app
        // package, which selects the error log and leaves the sound unchanged.
        int resId = context.getResources().getIdentifier(DEFAULT_NOTICE_SOUND,
                DEFAULT_RES_SOUND_TYPE, context.getPackageName());
        if (resId != 0) {
            String soundPath = DEFAULT_RES_PATH_FREFIX
                    + context.getPackageName() + "/" + resId;
            mPushService.setNotificationSoundFilePath(soundPath);
            Log.i(R_TAG, "Set notification sound res id to " + "R." + DEFAULT_RES_SOUND_TYPE + "." + DEFAULT_NOTICE_SOUND);
        } else {
            Log.e(R_TAG, "Set notification sound path error, " + "R." + DEFAULT_RES_SOUND_TYPE + "." + DEFAULT_NOTICE_SOUND + " not found.");
        }
    }

    // 基础样式推送：使用自定义通知声音
    private void setCusNotifSound(Context context) {
        // Same lookup and URI building as the default sound, differing only in the resource name.
        int resId = context.getResources().getIdentifier(ASSIGN_NOTIFCE_SOUND, DEFAULT_RES_SOUND_TYPE, context.getPackageName());
        if (resId != 0) {
            String soundPath = DEFAULT_RES_PATH_FREFIX + context.getPackageName() + "/" + resId;
            mPushService.setNotificationSoundFilePath(soundPath);
            Log.i(R_TAG, "Set notification sound res id to " + "R." + DEFAULT_RES_SOUND_TYPE + "." + ASSIGN_NOTIFCE_SOUND);
        } else {
            Log.e(R_TAG, "Set notification sound path error, " + "R." + DEFAULT_RES_SOUND_TYPE + "." + ASSIGN_NOTIFCE_SOUND + " not found.");
        }
    }

    // 基础样式推送：使用默认大型图标
    private void setDefNotifIcon(Context context) {
        int resId = context.getResources().getIdentifier(DEFAULT_NOTICE_LARGE_ICON,
                DEFAULT_RES_ICON_TYPE, context.getPackageName());
        if (resId != 0) {
            // The cast below requires the mipmap to load as a BitmapDrawable; any other drawable
            // type would throw ClassCastException before the icon is set.
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                mPushService.setNotificationLargeIcon(bitmap);
                Log.i(R_TAG, "Set notification largeIcon res id to " + "R." + DEFAULT_RES_ICON_TYPE + "." + DEFAULT_NOTICE_LARGE_ICON);
            }
        } else {
            Log.e(R_TAG, "Set largeIcon bitmap error, " + "R." + DEFAULT_RES_ICON_TYPE + "." + DEFAULT_NOTICE_LARGE_ICON + " not found.");
        }
    }

    // 基础样式推送：使用自定义大型图标
    private void setCusNotifIcon(Context context) {
        // Mirrors setDefNotifIcon; with the names equal, it produces the same bitmap.
        int resId = context.getResources().getIdentifier(ASSIGN_NOTIFCE_LARGE_ICON, DEFAULT_RES_ICON_TYPE, context.getPackageName());
        if (resId != 0) {
            Drawable drawable = context.getResources().getDrawable(resId);
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                mPushService.setNotificationLargeIcon(bitmap);
                Log.i(R_TAG, "Set notification largeIcon res id to " + "R." + DEFAULT_RES_ICON_TYPE + "." + ASSIGN_NOTIFCE_LARGE_ICON);
            }
        } else {
            Log.e(R_TAG, "Set largeIcon bitmap error, " + "R." + DEFAULT_RES_ICON_TYPE + "." + ASSIGN_NOTIFCE_LARGE_ICON + " not found.");
        }
    }

    // 基础样式推送：使用默认小型图标
    private void setDefNotifSmallIcon(Context context) {
        int resId = context.getResources().getIdentifier(DEFAULT_NOTICE_SMALL_ICON,
                DEFAULT_RES_ICON_TYPE, context.getPackageName());
        if (resId != 0) {
            // The small icon is passed as a resource id rather than a bitmap, so no drawable is
            // loaded here.
            mPushService.setNotificationSmallIcon(resId);
            Log.i(R_TAG, "Set notification smallIcon res id to " + "R." + DEFAULT_RES_ICON_TYPE + "." + DEFAULT_NOTICE_SMALL_ICON);
        } else {
            Log.e(R_TAG, "Set notification smallIcon error, " + "R." + DEFAULT_RES_ICON_TYPE + "." + DEFAULT_NOTICE_SMALL_ICON + " not found.");
        }
    }

    // 基础样式推送：使用自定义小型图标
    private void setCusNotifSmallIcon(Context context) {
        int resId = context.getResources().getIdentifier(ASSIGN_NOTICE_SMALL_ICON, DEFAULT_RES_ICON_TYPE, context.getPackageName());
        if (resId != 0) {
            mPushService.setNotificationSmallIcon(resId);
            Log.i(R_TAG, "Set notification smallIcon res id to " + "R." + DEFAULT_RES_ICON_TYPE + "." + ASSIGN_NOTICE_SMALL_ICON);
        } else {
            Log.e(R_TAG, "Set notification smallIcon error, " + "R." + DEFAULT_RES_ICON_TYPE + "." + ASSIGN_NOTICE_SMALL_ICON + " not found.");
        }
    }

    final int BASIC_CUSTOM_NOTIF_ID = 1;//基础通知样式
    final int ADVANCED_CUSTOM_NOTIF_ID = 2;//高级自定义通知样式
}
