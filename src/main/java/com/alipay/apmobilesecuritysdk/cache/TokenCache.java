/*
 * Holds the current token, its key, time, device id and extra text in static fields, plus a map of
 * per-key tokens, all shared across the process. Every method first asks PatchRedirectCenter for a
 * redirector under its own id; when one is returned, the call is handed to it and the body below
 * is skipped. The getters, the map methods, the restore methods and snapshot are synchronized on
 * the class. isTokenFresh compares a token time read from TokenStorage against a cache duration.
 * clearAll returns everything to the empty defaults set at class load.
 */
package com.alipay.apmobilesecuritysdk.cache;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.log.ErrorLogger;
import com.alipay.security.mobile.module.util.StringUtils2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class TokenCache {
    /**
     * Keys are the fixed prefix apdidTokenCache followed by the caller's key. Values may be blank,
     * and getCachedToken treats a blank value as absent.
     */
    public static Map<String, String> cache;

    public static String token;
    public static String tokenKey;
    public static String tokenTime;
    public static String deviceId;
    public static String extra;

    static {
        // The defaults are all empty strings and an empty map, and they are assigned only when no
        // redirector is registered for id 19.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19);
        } else {
            token = "";
            tokenKey = "";
            tokenTime = "";
            deviceId = "";
            extra = "";
            cache = new HashMap();
        }
    }

    public static synchronized String getCachedToken(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, key);
        }
        String token = null;
        // For key "abc" the lookup key is "apdidTokenCacheabc"; a null key appends the text
        // "null".
        String cacheKey = (new StringBuilder()).append("apdidTokenCache").append(key).toString();
        if (cache.containsKey(cacheKey)) {
            token = cache.get(cacheKey);
            if (StringUtils2.isNotBlank(token)) {
                return token;
            }
        }

        // A missing entry and a blank one both give the empty string, never null.
        return "";
    }

    /**
     * Has no body of its own beyond the redirector check.
     */
    public static synchronized void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1);
            return;
        }
    }

    /**
     * Copies only the token, key and time, so deviceId and extra keep their values. A null state
     * changes nothing.
     */
    public static synchronized void restoreState(TokenState tokenState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, tokenState);
            return;
        }
        if (tokenState != null) {
            token = tokenState.token;
            tokenKey = tokenState.tokenKey;
            tokenTime = tokenState.tokenTime;
        }
    }

    /**
     * Copies all five fields, reading back what snapshot captures. A null snapshot leaves the
     * fields as they are.
     */
    public static synchronized void restoreSnapshot(TokenSnapshot tokenSnapshot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, tokenSnapshot);
            return;
        }
        if (tokenSnapshot != null) {
            token = tokenSnapshot.token;
            tokenKey = tokenSnapshot.tokenKey;
            deviceId = tokenSnapshot.deviceId;
            extra = tokenSnapshot.extra;
            tokenTime = tokenSnapshot.tokenTime;
        }
    }

    public static synchronized void cacheToken(String key, String token) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, key, token);
            return;
        }
        // Uses the same prefixed key as getCachedToken, and any older value is removed and
        // replaced. A null or blank token may be stored here but reads back as the empty string.
        String cacheKey = (new StringBuilder()).append("apdidTokenCache").append(key).toString();
        if (cache.containsKey(cacheKey)) {
            cache.remove(cacheKey);
        }
        cache.put(cacheKey, token);
    }

    public static synchronized boolean isTokenFresh(Context context, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, context, key);
        }
        // Defaults to 86,400,000 ms, which is one day. A stored duration of zero or more replaces
        // it, and any failure while reading it silently keeps the default.
        long cacheDuration = (long) 24 * 60 * 60 * 1000;
        try {
            long tmpDuration = TokenStorage.getCacheDuration(context);
            if (tmpDuration >= 0) {
                cacheDuration = tmpDuration;
            }
        } catch (Throwable t) {
        }

        try {
            // Because the difference is absolute, a stored time ahead of the clock also counts by
            // its distance. Example: a token stored one hour ago with the default duration gives
            // 3,600,000 < 86,400,000, so the result is true. With a duration of 0 the check can
            // never pass.
            long time = Math.abs(System.currentTimeMillis() - TokenStorage.getTokenTime(context, key));
            if (time < cacheDuration) {
                return true;
            }
        } catch (Throwable t) {
            // A failure reading the token time is logged, and the token is then reported as not
            // fresh.
            ErrorLogger.log(t);
        }

        return false;
    }

    public static synchronized String getToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4);
        }
        return token;
    }

    public static void setToken(String t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, t);
            return;
        }
        token = t;
    }

    public static synchronized String getTokenKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5);
        }
        return tokenKey;
    }

    public static void setTokenKey(String tk) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, tk);
            return;
        }
        tokenKey = tk;
    }

    public static synchronized String getTokenTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8);
        }
        return tokenTime;
    }

    public static void setTokenTime(String tt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, tt);
            return;
        }
        tokenTime = tt;
    }

    public static synchronized String getDeviceId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        return deviceId;
    }

    public static void setDeviceId(String did) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, did);
            return;
        }
        deviceId = did;
    }

    public static synchronized String getExtra() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7);
        }
        return extra;
    }

    public static void setExtra(String e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, e);
            return;
        }
        extra = e;
    }

    public static synchronized TokenSnapshot snapshot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 9);
        if (redirector != null) {
            return (TokenSnapshot) redirector.redirect((short) 9);
        }
        // The argument order is token, tokenKey, tokenTime, deviceId, extra; restoreSnapshot reads
        // the same fields back.
        return new TokenSnapshot(token, tokenKey, tokenTime, deviceId, extra);
    }

    /**
     * Empties the per-key map and resets the five fields to the same empty strings the static
     * initializer uses.
     */
    public static void clearAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12929, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
            return;
        }
        cache.clear();
        token = "";
        tokenKey = "";
        deviceId = "";
        extra = "";
        tokenTime = "";
    }
}
