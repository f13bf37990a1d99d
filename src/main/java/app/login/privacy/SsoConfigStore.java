/*
 * Wraps the private SharedPreferences file "ssoconfigs" behind static helpers. init must run
 * before any get or put, because they all read appContext. Each key is hashed with
 * Md5Util.md5HexOfString before use, so the same raw key always maps to the same stored key, and
 * the raw key text is not written to the file.
 */
package app.login.privacy;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.lcm.util.Md5Util;

/**
 * SharedPreferences 封装
 */
public class SsoConfigStore {
    /**SharedPreferences 名称*/
    public static final String PREF_NAME = "ssoconfigs";

    /**APP Context*/
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public SsoConfigStore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14925, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14925, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
            return;
        }
        // Storing the application context keeps the static field from holding an activity; context
        // must not be null.
        appContext = context.getApplicationContext();
    }

    /**
     * @param key 键
     * @param value 值
     */
    public static void putString(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14925, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, key, value);
            return;
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after sees the new value.
        appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(Md5Util.md5HexOfString(key), value)
                .apply();
    }

    /**
     * @param key 键
     * @param defValue 默认值
     */
    public static String getString(String key, String defValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14925, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, key, defValue);
        }
        // defValue is returned when no entry exists under the hashed key.
        return appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(Md5Util.md5HexOfString(key), defValue);
    }

    /**
     * @param key 键
     * @param defValue 默认值
     */
    public static int getInt(String key, int defValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14925, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, key, Integer.valueOf(defValue));
        }
        // If the hashed key holds a non-int value, SharedPreferences throws ClassCastException
        // instead of returning defValue.
        return appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(Md5Util.md5HexOfString(key), defValue);
    }
}
