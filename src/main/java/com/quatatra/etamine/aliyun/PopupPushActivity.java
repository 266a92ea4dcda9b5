/*
 * Serves as the landing activity when a push notification opened from the system tray carries
 * extras. On open it always starts MainActivity, passes every extra value to
 * NotificationUtils.parseMessageInfo, and finishes. It also listens on EventBus for
 * OpenMainActivityEvent, which likewise starts MainActivity and finishes. Registration in onCreate
 * is paired with unregistration in onDestroy.
 */
package com.quatatra.etamine.aliyun;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.mvp.data.event.OpenMainActivityEvent;
import com.quatatra.etamine.utils.NotificationUtils;
import com.quatatra.frame.util.EventBusUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupPushActivity extends AndroidPopupActivity {

    static final String TAG = "PopupPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onSysNoticeOpened(String title,
                                     String summary,
                                     Map<String, String> extraMap) {
        Log.e("辅助弹窗通知",
              "title: " + title + ", content: " + summary + ", extraMap: " + extraMap);

        // MainActivity is started first, whether or not extras are present.
        startActivity(new Intent(this, MainActivity.class));

        if (extraMap != null) {
            // 通知到来后处理自己的业务
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.e("receiver",
                      "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
                // Every extra value is parsed, whatever its key.
                NotificationUtils.parseMessageInfo(this,
                                                   entry.getValue(),
                                                   true);

                // finish runs once per entry; with null or empty extras the activity is not
                // finished here, and stays open until an OpenMainActivityEvent arrives.
                finish();
            }
        } else {
            Log.e("receiver",
                  "@收到通知 && 自定义消息为空");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from delivering events to, or holding on to, the destroyed
        // activity.
        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so any thread can post the event and startActivity still runs
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMainActivityEvent(OpenMainActivityEvent event) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
