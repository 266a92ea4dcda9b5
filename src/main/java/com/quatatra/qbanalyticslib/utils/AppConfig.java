/*
 * Reads one application meta-data entry from the manifest as text. It asks the package manager for
 * the app's own info with meta-data included. The caller's default comes back when the bundle or
 * the key is missing, or when the lookup throws.
 */
package com.quatatra.qbanalyticslib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppConfig {

    /**
     * Reads a <meta-data> value of the application from the manifest; defValue when it is absent.
     */
    public static String getAppMetaData(Context context, String key, String defValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                // String.valueOf turns a non-string entry into its text, so a numeric value of 5
                // comes back as "5".
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defValue;
    }
}
