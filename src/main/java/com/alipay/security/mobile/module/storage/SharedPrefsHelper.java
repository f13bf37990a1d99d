/*
 * Reads one string from, and writes a batch of strings to, a named SharedPreferences file opened
 * with mode 0, the private mode. It adds no checks of its own, so a null context or a null map
 * throws.
 */
package com.alipay.security.mobile.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public final class SharedPrefsHelper {
    public static String getValue(Context context, String prefsName, String key, String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13076, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, context, prefsName, key, defaultValue);
        }
        // The default is returned when the key is absent; a value of another type stored under the
        // key makes getString throw ClassCastException.
        return context.getSharedPreferences(prefsName, 0).getString(key, defaultValue);
    }

    public static void putValues(Context context, String prefsName, Map<String, String> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13076, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, context, prefsName, map);
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, 0).edit();
        if (edit != null) {
            for (String key : map.keySet()) {
                edit.putString(key, map.get(key));
            }
            // commit writes synchronously and applies every entry in the map together; its boolean
            // result is ignored.
            edit.commit();
        }
    }
}
