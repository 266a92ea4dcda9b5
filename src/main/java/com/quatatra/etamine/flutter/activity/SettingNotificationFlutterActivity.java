/*
 * Bridges a Flutter notification-settings screen to the Android notification system. onCreate
 * seeds the ring and shake flags from the Flutter plugin's shared-preferences file, and the
 * method-channel handler then keeps them in step with the toggles sent from Flutter; it can also
 * open the system settings page. Each onResume after the first sends the current system
 * notification switch back to Flutter, so the Dart side refreshes when the user comes back from
 * settings. setChannel, createNotificationChannel and setNotification rebuild Android channels
 * whose sound and vibration follow the flags, deleting the older channel ids first.
 */
package com.quatatra.etamine.flutter.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.PermissionUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.SPUtil;

import io.flutter.plugin.common.MethodChannel;

/**
 * 设置-提醒-通知设置
 **/
public class SettingNotificationFlutterActivity extends FlutterAttachActivity {
    /**
     * True until the first onResume finishes, so the resume that follows onCreate sends nothing to
     * Flutter.
     */
    private boolean isFirstStart = true;
    private boolean isOpenNotification = true;
    /**
     * Number appended to both the channel id and the channel name built in setChannel; each build
     * takes the next one, since a re-created deleted id gets its old settings back. It is kept in
     * SPUtil, so a later visit goes on from the last number and deletes that visit's channel.
     */
    private int settingNotificationNum;
    private String channelId;
    /**
     * Id of the channel last built by setChannel; createNotificationChannel deletes it before
     * creating a new one, because Android keeps an existing channel's sound and vibration settings
     * once it has been created.
     */
    private String beforeChannelId;
    private NotificationManager mNotificationManager;
    private boolean shake;
    private boolean ring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FlutterSharedPreferences is the file that the Flutter shared_preferences plugin writes
        // on Android, and that plugin prefixes its keys with "flutter."; both flags default to
        // true when the Dart side has never saved them.
        SharedPreferences pref = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        ring = pref.getBoolean("flutter.ringRemindNotice", true);
        shake = pref.getBoolean("flutter.shakeRemindNotice",true);
        settingNotificationNum = (int) SPUtil.getLong("setting_notification_num");
        if (settingNotificationNum > 0) {
            beforeChannelId = "zhijingyousha" + settingNotificationNum;
        }

        // Runs for every call from Flutter: commonMethodCall handles the shared methods first,
        // then the names below are matched; the ring and shake arguments are cast straight to
        // boolean, so Flutter must send a bool.
        nativeMethodChannel.setMethodCallHandler((call, result) -> {
            // 解析通过渠道传过来的指令，根据不同的key执行不同的原生代码，参数和返回值通过call和result传递过去即可
            commonMethodCall(call, result);
            // notificationBannerAction is accepted but does nothing here.
            if (call.method.equals("notificationBannerAction")) {
            } else if (call.method.equals("notificationRingAction")) {
                ring = (boolean) call.arguments;
                setChannel(shake, ring);
            } else if (call.method.equals("notificationShakeAction")) {
                shake = (boolean) call.arguments;
                setChannel(shake, ring);
            } else if (call.method.equals("openNotification")) {
                // The user's choice in system settings reaches Flutter through onResume once they
                // return.
                Utils.goToSetting(this);
            }
        });
    }

    /**
     * Builds a maximum-importance channel whose id and name end in the next settingNotificationNum
     * and then records that id as beforeChannelId; isOpen controls vibration and isRing controls sound.
     */
    private void setChannel(boolean isOpen, boolean isRing) {
        channelId = "zhijingyousha" + ++settingNotificationNum;
        SPUtil.put("setting_notification_num", (long) settingNotificationNum);
        String channelName = "有纱通知渠道" + settingNotificationNum;
        createNotificationChannel(isOpen, isRing, channelId, channelName, NotificationManager.IMPORTANCE_MAX);
        beforeChannelId = channelId;
    }

    /**
     * Runs only on Android O and later, since NotificationChannel needs API 26. The rebuild is
     * posted one second later on a Handler tied to the calling thread's Looper. shake true yields
     * a high-importance "default" channel with a vibration pattern; otherwise the channel is
     * low-importance and silent when ring is false.
     */
    private void setNotification(boolean ring, boolean shake) {
        Log.e("有纱", "是否打开声音：" + ring);
        Log.e("有纱", "是否打开震动：" + shake);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shake) {
                        // Both branches delete channel "1" and recreate "default", so the old
                        // channel's settings don't carry over.
                        mNotificationManager.deleteNotificationChannel("1");
                        NotificationChannel mChannel = new NotificationChannel("default", "设置中心渠道", NotificationManager.IMPORTANCE_HIGH);
                        mChannel.setDescription("有纱app声音设置");
                        mChannel.canBypassDnd();//可否绕过，请勿打扰模式
                        mChannel.enableLights(true);//闪光
                        mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        mChannel.setLightColor(Color.RED);
                        mChannel.canShowBadge();//是否应在久按桌面图标时显示此渠道的通知
                        mChannel.enableVibration(false);
                        mChannel.getAudioAttributes();
                        mChannel.getGroup();
                        mChannel.setBypassDnd(true);//设置可绕过，请勿打扰模式
                        mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);//重要度
                        // A non-empty pattern makes NotificationChannel turn vibration back on,
                        // which overrides the enableVibration(false) above.
                        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});//震动
                        mNotificationManager.createNotificationChannel(mChannel);

                    } else {
                        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.deleteNotificationChannel("1");
                        NotificationChannel mChannel = new NotificationChannel("default", "设置中心渠道", NotificationManager.IMPORTANCE_LOW);
                        if (!ring) {
                            // A new channel plays the default notification sound unless its sound
                            // is cleared like this.
                            mChannel.setSound(null, null);
                        }
                        mChannel.setDescription("有纱app声音设置");
                        mChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
                        mChannel.canBypassDnd();//可否绕过，请勿打扰模式
                        mChannel.enableLights(true);//闪光
                        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                        mChannel.setLightColor(Color.RED);
                        mChannel.canShowBadge();//是否应在久按桌面图标时显示此渠道的通知
                        //设置震动
                        mChannel.enableVibration(false);
                        mChannel.getAudioAttributes();
                        mChannel.getGroup();
                        mChannel.setBypassDnd(true);//设置可绕过，请勿打扰模式
                        mChannel.setVibrationPattern(new long[]{0});//不震动
                        mNotificationManager.createNotificationChannel(mChannel);

                    }
                }
            }, 1000);
        }
    }

    private void createNotificationChannel(boolean isOpen, boolean isRing, String id, String name, int importance) {
        // The manager is fetched here, so callers need no setup beforehand.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel "1" and the previously recorded id are removed before the new channel is
        // created, so new sound and vibration choices are not masked by an old channel.
        mNotificationManager.deleteNotificationChannel("1");
        if (!TextUtils.isEmpty(beforeChannelId)) {
            mNotificationManager.deleteNotificationChannel(beforeChannelId);
        }
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        // When isRing is false the sound is cleared; otherwise the channel keeps the default
        // sound.
        if (!isRing) {
            mChannel.setSound(null, null);
        }
        // isOpen true sets a nine-step vibration pattern; false disables vibration and sets a
        // single zero step.
        if (isOpen) {
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});//震动的模式
        } else {
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(new long[]{0});//不震动
        }
        mNotificationManager.createNotificationChannel(mChannel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the system notification switch on every resume, since the user may have changed
        // it on the settings page that openNotification opens.
        if (PermissionUtils.areNotificationsEnabled(this)) {
            isOpenNotification = true;
        } else {
            isOpenNotification = false;
        }
        // Sent to Flutter as isOpenNotification from the second resume onward; the callbacks only
        // log the outcome.
        if (!isFirstStart) {
            nativeMethodChannel.invokeMethod("isOpenNotification", isOpenNotification, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    Log.e("isOpenNotification", "success");
                }

                @Override
                public void error(String errorCode, String errorMessage, Object details) {
                    Log.e("isOpenNotification", "error, errorCode:" + errorCode + ", errorMessage:" + errorMessage);
                }

                @Override
                public void notImplemented() {
                    Log.e("isOpenNotification", "notImplemented");
                }
            });
        }
        isFirstStart = false;
    }
}
