/*
 * Changes how RongCloud push notifications are handled: arrivals go to the base receiver's default
 * handling, and only taps on Xiaomi-channel notifications open MainActivity directly.
 */
package com.quatatra.etamine.push;

import android.content.Context;
import android.content.Intent;

import com.quatatra.etamine.home.MainActivity;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class CustomPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        if (pushType == PushType.XIAOMI) {//小米
            Intent intent = new Intent(context, MainActivity.class);
            // The receiver's Context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mCurPos", 3);
            intent.putExtra("clickPush", true);
            // MainActivity gets mCurPos 3, a clickPush marker and the message's target ID.
            intent.putExtra("targetId", pushNotificationMessage.getTargetId());//会话ID。
            context.startActivity(intent);
            return true;//拦截打开 APP
        } else {
            return false;
        }
    }
}
