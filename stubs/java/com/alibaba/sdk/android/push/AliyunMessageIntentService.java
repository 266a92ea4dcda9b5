// Stand-in for the unserved Aliyun mobile push library: just enough for the app's calls (no push service).
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Service form of {@link MessageReceiver}: the same intents, handled on the service's worker thread.
 */
public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        String title = intent.getStringExtra(MessageReceiver.EXTRA_TITLE);
        String summary = intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY);
        if (MessageReceiver.ACTION_NOTIFICATION.equals(action)) {
            onNotification(this, title, summary, MessageReceiver.extraMap(intent));
        } else if (MessageReceiver.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(this, title, summary, intent.getStringExtra(MessageReceiver.EXTRA_MAP));
        } else if (MessageReceiver.ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(this, intent.getStringExtra(MessageReceiver.EXTRA_MESSAGE_ID));
        } else if (MessageReceiver.ACTION_MESSAGE.equals(action)) {
            onMessage(this, new CPushMessage(intent.getStringExtra(MessageReceiver.EXTRA_MESSAGE_ID), title, summary));
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
