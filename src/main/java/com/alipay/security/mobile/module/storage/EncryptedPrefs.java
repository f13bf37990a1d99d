/*
 * Stores and reads single string values in SharedPreferences in encrypted form. CipherUtils does
 * the cipher work under the key from CipherUtils.getKey, and SharedPrefsHelper does the storage.
 * Both static methods lock on EncryptedPrefs.class, so a read and a write through this class never
 * overlap. Failures are swallowed: reads return null and writes do nothing.
 */
package com.alipay.security.mobile.module.storage;

import android.content.Context;

import com.alipay.security.mobile.module.util.StringUtils2;
import com.alipay.security.mobile.module.common.crypto.CipherUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public class EncryptedPrefs {
    public EncryptedPrefs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13072, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns null when context is null, the name or key is blank, nothing is stored (the empty
     * default counts as blank), or reading or decryption throws; otherwise it returns the
     * decrypted text.
     */
    public static String getStoredValue(Context context, String prefsName, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13072, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, context, prefsName, key);
        }
        synchronized (EncryptedPrefs.class) {
            if (context != null) {
                if (!StringUtils2.isBlank(prefsName) && !StringUtils2.isBlank(key)) {
                    String decrypted = null;
                    try {
                        String value = SharedPrefsHelper.getValue(context, prefsName, key, "");
                        if (StringUtils2.isBlank(value)) {
                            return null;
                        }
                        // decrypted stays null if decrypt throws, so a value that cannot be
                        // decrypted reads the same as a missing one.
                        decrypted = CipherUtils.decrypt(CipherUtils.getKey(), value);
                    } catch (Throwable unused) {
                    }
                    return decrypted;
                }
            }
            return null;
        }
    }

    /**
     * Writes through a one-entry map so that SharedPrefsHelper commits only this key; a null
     * context or a blank name or key is ignored without error.
     */
    public static void putStoredValue(Context context, String prefsName, String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13072, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, prefsName, key, value);
            return;
        }
        synchronized (EncryptedPrefs.class) {
            if (!StringUtils2.isBlank(prefsName) && !StringUtils2.isBlank(key) && context != null) {
                try {
                    String encrypt = CipherUtils.encrypt(CipherUtils.getKey(), value);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(key, encrypt);
                    SharedPrefsHelper.putValues(context, prefsName, hashMap);
                } catch (Throwable unused) {
                }
            }
        }
    }
}
