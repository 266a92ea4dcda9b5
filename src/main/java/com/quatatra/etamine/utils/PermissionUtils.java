/*
 * Only checks permissions, through the compat libraries, and never requests them: whether the
 * camera permission is granted and whether the app's notifications are enabled.
 */
package com.quatatra.etamine.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * True when the camera permission has been granted; nothing is requested here.
     */
    public static boolean checkCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reflects the app-level notification setting the user controls in system settings.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
