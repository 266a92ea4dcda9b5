/*
 * Receives Aliyun push callbacks and turns them into app-wide EventBus events. A notification is
 * logged and its large icon refreshed, then it always posts NotificationEvent and
 * NotificationListEvent. If its messageInfo extra parses to a bean with the approval command code,
 * it also posts a NotificationApproveEvent. A pass-through message becomes a HelpVoiceEvent
 * carrying its content, and an opened notification's raw extras go to
 * NotificationUtils.parseClickNotification. Each callback that needs mPushService fetches it from
 * PushServiceFactory first, because setDefNotifIcon uses that field.
 */
package com.quatatra.etamine.aliyun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.quatatra.etamine.mvp.data.event.HelpVoiceEvent;
import com.quatatra.etamine.mvp.data.event.NotificationApproveEvent;
import com.quatatra.etamine.mvp.data.event.NotificationEvent;
import com.quatatra.etamine.mvp.data.event.NotificationListEvent;
import com.quatatra.etamine.mvp.model.bean.NotificationResult;
import com.quatatra.etamine.utils.NotificationUtils;
import com.quatatra.frame.util.EventBusUtil;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {

    private static final String TAG       = "MyMessageIntentService";
    final                String DEFAULT_RES_PATH_FREFIX = "android.resource://";
    final                String DEFAULT_RES_SOUND_TYPE  = "raw";
    final                String DEFAULT_RES_ICON_TYPE   = "mipmap";
    final String DEFAULT_NOTICE_SOUND = "alicloud_notification_sound";
    final String ASSIGN_NOTIFCE_SOUND = "alicloud_notification_sound_assign";
    /**
     * 大图标
     */
    final String DEFAULT_NOTICE_LARGE_ICON = "ic_launcher";
    final String ASSIGN_NOTIFCE_LARGE_ICON = "ic_launcher";
    /**
     * 小图标
     */
    final String DEFAULT_NOTICE_SMALL_ICON = "ic_launcher";
    final String ASSIGN_NOTICE_SMALL_ICON  = "ic_launcher";
    public static final String REC_TAG = "receiver";
    public static final String R_TAG = "阿里云推送";
    /**
     * Assigned in onNotification, onMessage and onNotificationReceivedInApp; setDefNotifIcon calls
     * into it, so the assignment must come before that call.
     */
    CloudPushService mPushService;

    @Override
    protected void onNotification(Context context,
                                  String title,
                                  String summary,
                                  Map<String, String> extraMap) {
        // Extras are only logged here; the one key that matters, messageInfo, is parsed further
        // down.
        if (extraMap != null) {
            // 通知到来后处理自己的业务
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.e(REC_TAG,
                      "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.e(REC_TAG,
                  "@收到通知 && 自定义消息为空");
        }
        mPushService = PushServiceFactory.getCloudPushService();
        setDefNotifIcon(context);
        // Both refresh events go out for every notification, with or without extras, before any
        // parsing is attempted.
        EventBusUtil.post(new NotificationEvent());
        EventBusUtil.post(new NotificationListEvent());
        Gson gson = new Gson();
        NotificationResult.MessageInfoBean messageInfoBean = null;
        if (extraMap != null) {
            // Gson returns null for a null JSON string, so a missing messageInfo key gives a null
            // bean and no approval event.
            messageInfoBean = gson.fromJson(extraMap.get("messageInfo"),
                                            NotificationResult.MessageInfoBean.class);
        }
        // Only the exact command code string below posts the approval event; beans with any other
        // code, or no code, are ignored.
        if (messageInfoBean != null && messageInfoBean.getCommandCode() != null) {
            // 审批
            if ("070708".equals(messageInfoBean.getCommandCode())) {
                EventBusUtil.post(new NotificationApproveEvent(messageInfoBean));
            }
        }
        Log.e(REC_TAG,
              "收到一条推送通知 ： " + title + ", summary:" + summary);

    }

    @Override
    protected void onMessage(Context context,
                             CPushMessage cPushMessage) {

        mPushService = PushServiceFactory.getCloudPushService();

        // null2Length0 turns a null content into an empty string, so the event never carries null.
        EventBusUtil.post(new HelpVoiceEvent(StringUtils.null2Length0(cPushMessage.getContent())));
        Log.e(REC_TAG,
              "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context,
                                        String title,
                                        String summary,
                                        String extraMap) {
        Log.e(REC_TAG,
              "onNotificationOpened ： " + " title: " + title + " summary: " + summary + " extraMap: " + extraMap);

        // The extras arrive here as one raw string, unlike the map in onNotification, and are
        // passed on unparsed.
        NotificationUtils.parseClickNotification(context,
                                                 extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context,
                                                     String title,
                                                     String summary,
                                                     String extraMap) {
        Log.i(REC_TAG,
              "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context,
                                         String messageId) {
        Log.i(REC_TAG,
              "onNotificationRemoved ： " + messageId);
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context,
                                               String title,
                                               String summary,
                                               Map<String, String> extraMap,
                                               int openType,
                                               String openActivity,
                                               String openUrl) {
        Log.e(REC_TAG,
              "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : "
                      + openUrl);
        // A notification that arrives while the app is in the foreground only refreshes the icon;
        // unlike onNotification, it posts no events.
        mPushService = PushServiceFactory.getCloudPushService();
        setDefNotifIcon(context);
    }

    /**
     * 设置通知的图标
     */
    private void setDefNotifIcon(Context context) {
        // getIdentifier returns 0 when no mipmap resource with that name exists in this package,
        // which the check below uses to detect a missing icon.
        int largeIconResId = 0;
        // 通过此方法，获取到传入的资源Id对应的int类型的变量值
        largeIconResId = context.getResources().getIdentifier(DEFAULT_NOTICE_LARGE_ICON,
                                                              DEFAULT_RES_ICON_TYPE,
                                                              context.getPackageName());
        if (largeIconResId != 0) {
            // 获取到资源路径，并转化成Bitmap对象
            Drawable drawable = context.getResources().getDrawable(largeIconResId);
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // The bitmap is handed to the push service as the large icon for notifications it
                // builds after this call.
                mPushService.setNotificationLargeIcon(bitmap);
                Log.i(R_TAG,
                      "Set notification largeIcon res id to R.mipmap.ic_launcher");
            }
        } else {
            Log.e(R_TAG,
                  "Set largeIcon bitmap error, R.mipmap.ic_launcher not found.");
        }
    }

}
