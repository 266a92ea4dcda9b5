/*
 * Stores string, boolean and string-set values in the "mmkv_default" SharedPreferences file,
 * reached through a lazily created singleton built on the application context.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Key-value store for small app flags and the search history (on SharedPreferences).
 */
public class MmkvUtils {

    private static MmkvUtils sInstance;
    private final SharedPreferences mSp;

    private MmkvUtils(Context context) {
        mSp = context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so at most one instance is created. The application context from
     * Utils.getApp() means no Activity is held.
     */
    public static synchronized MmkvUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MmkvUtils(com.blankj.utilcode.util.Utils.getApp());
        }
        return sInstance;
    }

    public boolean encode(String key, String value) {
        mSp.edit().putString(key, value).apply();
        // apply() writes to disk in the background; the in-memory value changes at once, so true
        // is returned without waiting for the write.
        return true;
    }

    public boolean encode(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encodeSet(String key, Set<String> value) {
        // The set is copied before it is stored, so later changes to the caller's set don't touch
        // the preferences' copy.
        mSp.edit().putStringSet(key, new HashSet<>(value)).apply();
        return true;
    }

    public Set<String> decodeStringSet(String key) {
        // The result is a fresh copy, so callers may change it. A missing key gives an empty set,
        // never null.
        return new HashSet<>(mSp.getStringSet(key, new HashSet<>()));
    }

    public boolean decodeBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }
}
