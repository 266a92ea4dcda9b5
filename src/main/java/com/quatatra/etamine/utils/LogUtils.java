/*
 * Writes messages under one tag. Errors are always logged; debug output is logged only when the
 * build flag LOG_DEBUG is set.
 */
package com.quatatra.etamine.utils;

import android.util.Log;

import com.quatatra.etamine.BuildConfig;

/**
 * App log; debug output only in builds with LOG_DEBUG.
 */
public class LogUtils {

    private static final String TAG = "etamine";

    public static void error(String msg) {
        // String.valueOf turns a null message into "null" instead of passing null to Log.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Exception e) {
        // Passing the exception as the third argument logs its stack trace as well as its message.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void debug(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
