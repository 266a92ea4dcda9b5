/*
 * Gives one UUID per installation that stays the same across launches. The UUID comes from the
 * preferences file if one was saved; otherwise it is built from ANDROID_ID, or is random when that
 * is empty, and then saved.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A device id that stays the same across launches: derived from ANDROID_ID (random when that is
 * missing) and kept in preferences.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static DeviceUuidFactory sInstance;
    /**
     * Cached after the first successful call, so the context is only used on that first call.
     */
    private UUID uuid;

    public static synchronized DeviceUuidFactory getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceUuidFactory();
        }
        return sInstance;
    }

    public synchronized UUID getDeviceUuid(Context context) {
        if (uuid == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            // A saved value always wins, so the UUID chosen on the first run is kept even if
            // ANDROID_ID changes later.
            if (id != null) {
                uuid = UUID.fromString(id);
            } else {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // nameUUIDFromBytes hashes the id into a type-3 UUID, so the same ANDROID_ID
                // always gives the same UUID even after the preferences are cleared. The random
                // fallback stays stable only while the saved value survives.
                uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                        : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
                prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
            }
        }
        return uuid;
    }
}
