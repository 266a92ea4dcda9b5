package com.quatatra.etamine.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Unread count on the launcher icon. Android has no common badge API, so the count is sent as the
 * badge broadcast some launchers listen for; other launchers ignore it.
 */
public class AppShortCutUtil {

    public static void setCount(int count, Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName(context));
        context.sendBroadcast(intent);
    }

    private static String launcherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return "";
        }
        return launch.getComponent().getClassName();
    }
}
