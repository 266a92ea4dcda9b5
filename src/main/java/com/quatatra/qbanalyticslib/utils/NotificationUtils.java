/*
 * Posts analytics error notifications on a shared channel id, either as a plain notification or by
 * promoting a Service to the foreground. Each method does nothing below the API level it checks,
 * so older devices show nothing. notification and createNotification both register the channel
 * under CHANNEL_ID before posting, because on API 26 and later a notification needs an existing
 * channel.
 */
package com.quatatra.qbanalyticslib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quatatra.qbanalyticslib.R;

public class NotificationUtils {
    /**
     * Shared by both channel-creating methods; the channel's importance is set by whichever method
     * registers it first, since registering an existing channel id again does not change its
     * importance.
     */
    private static final String CHANNEL_ID = "qbanalytics_channel_001";

    public static void notification(Context context){
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            String channelName = "analytics";
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            mChannel.setShowBadge(false);
            // A null sound keeps this minimum-importance channel silent.
            mChannel.setSound(null, null);
            notification.createNotificationChannel(mChannel);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,CHANNEL_ID);
            mBuilder.setSmallIcon(R.drawable.notification)
                .setDefaults(8)
                .setTicker("异常")
                .setAutoCancel(true)
                .setOngoing(true)
                .setTicker("正在执行")
                .setPriority(0)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setContentTitle("应用出现异常");

            notificationManager.notify(11112, mBuilder.build());
        }

    }

    public static void createNotification(Service context){
        if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "error", NotificationManager.IMPORTANCE_LOW);
                channel.setDescription("your app has occur a error");
                channel.enableLights(false);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
                // startForeground ties this notification to the service's lifetime, which is why
                // the parameter must be a running Service rather than any Context.
                context.startForeground(142, new Notification.Builder(context)
                        .setContentTitle("error")
                        .setContentText("your app has occur a error")
                        .setSmallIcon(R.drawable.notification)
                        .setChannelId(CHANNEL_ID)
                        .build());
        }
    }

    public static void createErrorNotification(Service context){
        // This method runs from API 16 up, unlike the other two, which need API 26.
        if (Build.VERSION.SDK_INT >= 16) {
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.notification);
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "error", NotificationManager.IMPORTANCE_LOW));
                builder.setChannelId(CHANNEL_ID);
            }
            context.startForeground(1, builder.build());
        }
    }
}
