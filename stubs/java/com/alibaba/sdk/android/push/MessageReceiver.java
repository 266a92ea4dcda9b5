// Stand-in for the unserved Aliyun mobile push library: just enough for the app's calls (no push service).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns a push broadcast into the callbacks below. The action names the kind of push and the
 * EXTRA_* extras carry its data; the extra map travels as a Bundle of strings (as a JSON string
 * for an opened notification). No service sends these here, so only a test does. When the app has
 * set a push intent service, the push goes to that service instead of these callbacks.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";
    public static final String EXTRA_MESSAGE_ID = "messageId";

    @Override
    public void onReceive(Context context, Intent intent) {
        Class<?> service = PushServiceFactory.getCloudPushService().pushIntentService;
        if (service != null) {
            context.startService(new Intent(intent).setClass(context, service));
            return;
        }
        String action = intent.getAction();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        if (ACTION_NOTIFICATION.equals(action)) {
            onNotification(context, title, summary, extraMap(intent));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, title, summary, intent.getStringExtra(EXTRA_MAP));
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title, summary));
        }
    }

    static Map<String, String> extraMap(Intent intent) {
        Bundle bundle = intent.getBundleExtra(EXTRA_MAP);
        if (bundle == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.getString(key));
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
