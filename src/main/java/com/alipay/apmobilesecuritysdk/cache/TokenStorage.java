/*
 * Reads long settings from the encrypted vkeyid_settings preferences: the cache duration and a
 * token time per key. Each read falls back to a default when the stored value is blank or not a
 * number.
 */
package com.alipay.apmobilesecuritysdk.cache;

import android.content.Context;

import com.alipay.security.mobile.module.storage.EncryptedPrefs;
import com.alipay.security.mobile.module.util.StringUtils2;

public final class TokenStorage {
    private static final String PREFS_NAME = "vkeyid_settings";

    private TokenStorage() {
    }

    public static long getCacheDuration(Context context) {
        // Returns -1 when no usable interval is stored.
        return readLong(context, "update_time_interval", -1L);
    }

    public static long getTokenTime(Context context, String key) {
        // The stored name is the key appended to vkey_valid, and 0 is returned when no usable
        // value is stored.
        return readLong(context, "vkey_valid" + key, 0L);
    }

    private static long readLong(Context context, String key, long defaultValue) {
        String value = EncryptedPrefs.getStoredValue(context, PREFS_NAME, key);
        if (StringUtils2.isBlank(value)) {
            return defaultValue;
        }
        try {
            // Surrounding whitespace is trimmed first, so " 42 " reads as 42.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
