// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

/**
 * Turns an IM push broadcast into the two callbacks. The action says whether the notification
 * arrived or was tapped; the extras carry the channel (a PushType name) and the message fields.
 * No push service sends these here, so only a test does.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_PUSH_TITLE = "pushTitle";
    public static final String EXTRA_PUSH_CONTENT = "pushContent";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_PUSH_TYPE);
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra(EXTRA_TARGET_ID),
                intent.getStringExtra(EXTRA_PUSH_TITLE), intent.getStringExtra(EXTRA_PUSH_CONTENT));
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
