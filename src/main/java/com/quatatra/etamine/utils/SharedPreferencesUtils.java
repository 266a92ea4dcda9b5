/*
 * Reads and writes strings in the "etamine_settings" preferences file through a lazily created
 * singleton built on the application context.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the debug tools (environment, proxy), kept in their own preferences file.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "etamine_settings";
    private static SharedPreferencesUtils sInstance;
    private final SharedPreferences mSp;

    private SharedPreferencesUtils(Context context) {
        mSp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy creation; Utils.getApp() must already have an application when this is
     * first called.
     */
    public static synchronized SharedPreferencesUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesUtils(com.blankj.utilcode.util.Utils.getApp());
        }
        return sInstance;
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so getSP sees the new
     * value right away.
     */
    public void putSP(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public String getSP(String key, String defValue) {
        return mSp.getString(key, defValue);
    }
}
