/*
 * Reads and writes app settings in the private SharedPreferences file named by FILE_NAME. Methods
 * without a Context reach it through the application from Utils.getApp(). The Context overloads
 * open the same file through that context's application context. Writes use apply(), so memory is
 * updated at once and the disk write happens in the background.
 */
package com.quatatra.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * App-wide key/value store on one SharedPreferences file.
 */
public class SPUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        // Going through the application context means any Context, an Activity included, opens the
        // same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(Utils.getApp());
    }

    /**
     * Stores the value with the editor method for its type; other types are stored as text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Example: a Double 2.5 is stored as the string "2.5" and has to be read back with
            // getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        // An absent key reads as 0.
        return sp().getLong(key, 0L);
    }
}
