/*
 * Encrypts one string with CipherUtils under CipherUtils.getKey and commits it to the named
 * SharedPreferences file, doing the same work as EncryptedPrefs.putStoredValue. It is synchronized
 * on PrefsWriter.class, not on EncryptedPrefs.class.
 */
package com.alipay.security.mobile.module.storage;

import android.content.Context;

import com.alipay.security.mobile.module.util.StringUtils2;
import com.alipay.security.mobile.module.common.crypto.CipherUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class PrefsWriter {
    public static synchronized void saveValue(Context context, String prefsName, String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13075, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, context, prefsName, key, value);
            return;
        }
        // A blank name or key and a null context are skipped, and any failure in encryption or
        // commit is swallowed, so the caller cannot tell whether the value was saved.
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
