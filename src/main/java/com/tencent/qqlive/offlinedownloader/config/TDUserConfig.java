/*
 * Keeps user-level downloader configuration in static state: a device guid, a CGI memory cache
 * count, a string-keyed map of typed user parameters, and a map from storage id to disk cache
 * path. Each method checks PatchRedirectCenter under class id 14458 first and, if a redirector
 * comes back, returns its result instead of running the local body. The typed getters and
 * setUserParam overloads share sUserParams, and a getter returns a stored value only when its
 * boxed type matches, falling back to a default otherwise. getGuid lazily derives the guid from
 * the device id, using the Context held in TDContextHolder.
 */
package com.tencent.qqlive.offlinedownloader.config;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDUtils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TDUserConfig {

    public static final String PLATFORM = "4330303";
    public static final String SDTFORM = "v5028";
    public static final String TAG = "TDUserConfig";

    /**
     * Stays 0 until setCgiMemoryCacheCount is called; this class only stores and returns it.
     */
    public static int sCgiMemoryCacheCount;

    /**
     * An empty value means not yet computed; getGuid fills it on first use, and setGuid can
     * overwrite it at any time.
     */
    public static String sGuid;
    /**
     * ConcurrentHashMap rejects null keys and values, so setUserParam with a null key or a null
     * String value throws NullPointerException, as does any getter given a null key.
     */
    public static final Map<String, Object> sUserParams = new ConcurrentHashMap<>();
    /**
     * Written only through putDiskCachePath, which skips empty ids and paths, so every stored
     * entry has a non-empty key and value.
     */
    public static final Map<String, String> sStorageIDToPath = new ConcurrentHashMap<>();

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
        } else {
            sGuid = "";
        }
    }

    public TDUserConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static int getCgiMemoryCacheCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4);
        }
        return sCgiMemoryCacheCount;
    }

    public static String getDiskCachePath(String storageId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, storageId);
        }
        // Returns null for an id that was never registered; a null storageId throws
        // NullPointerException from ConcurrentHashMap.
        return TDUserConfig.sStorageIDToPath.get(storageId);
    }

    public static String getGuid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        // A guid set by setGuid or computed by an earlier call is returned as is, so the hashing
        // below runs only while sGuid is empty.
        if (!TextUtils.isEmpty(sGuid)) {
            return sGuid;
        }
        // Reads the Context from TDContextHolder, so the app context should be set before the
        // first call that reaches this point.
        final String key = TDUtils.getDeviceId(TDContextHolder.getAppContext());
        if (!TextUtils.isEmpty(key)) {
            try {
                byte[] bytes = key.getBytes("UTF-8");
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] bytesDigest = md.digest(bytes);
                StringBuilder strBuilder = new StringBuilder();
                for (int i = 0; i < bytesDigest.length; i++) {
                    // Masking turns the signed byte into 0..255; for example, byte -1 becomes 255,
                    // written "ff" and then "FF". Without the mask, toHexString would give
                    // "ffffffff".
                    int number = bytesDigest[i] & 0xFF;
                    String hex = Integer.toHexString(number);
                    // Pads single-digit values so each byte gives exactly two characters; for
                    // example, 10 gives "a", padded to "0a" and upper-cased to "0A". The 16-byte
                    // MD5 digest therefore yields a 32-character guid.
                    if (hex.length() == 1) {
                        hex = "0" + hex;
                    }
                    strBuilder.append(hex.toUpperCase());
                }
                sGuid = strBuilder.toString();
            } catch (Throwable tr) {
                // A failure is only logged; sGuid stays empty and the fallback below applies.
                TDLogUtil.e(TAG, "init:" + tr.toString());
            }
        }
        // An empty device id or a hashing failure leaves sGuid as "NONE". That value is cached, so
        // later calls return "NONE" without retrying the device id.
        if (TextUtils.isEmpty(sGuid)) {
            sGuid = "NONE";
        }
        return sGuid;
    }

    public static String getPlatform() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        return PLATFORM;
    }

    public static String getSdtform() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3);
        }
        return SDTFORM;
    }

    public static boolean getUserParamBool(String key, boolean defaultVal) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, key, defaultVal);
        }
        Object val = sUserParams.get(key);
        // A missing key, or a value stored under another type such as a String, gives defaultVal
        // rather than a ClassCastException.
        if (!(val instanceof Boolean)) {
            return defaultVal;
        }
        return (Boolean) val;
    }

    public static long getUserParamLong(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 9);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 9, key);
        }
        Object val = sUserParams.get(key);
        // Only a value stored by the long overload counts. An int passed to setUserParam widens to
        // long and is boxed as Long, so it is found; missing or other-typed entries return 0.
        if (!(val instanceof Long)) {
            return 0;
        }
        return (Long) val;
    }

    public static String getUserParamString(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, key);
        }
        Object val = sUserParams.get(key);
        // Missing or non-String entries return the empty string, never null.
        if (!(val instanceof String)) {
            return "";
        }
        return (String) val;
    }

    public static void putDiskCachePath(String storageId, String diskCachePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, storageId, diskCachePath);
            return;
        }
        // TextUtils.isEmpty treats null as empty, so null or empty ids and paths are silently
        // dropped and any existing mapping is left unchanged.
        if (!TextUtils.isEmpty(storageId) && !TextUtils.isEmpty(diskCachePath)) {
            TDUserConfig.sStorageIDToPath.put(storageId, diskCachePath);
        }
    }

    public static void setCgiMemoryCacheCount(int cgiMemoryCacheCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{Integer.valueOf(cgiMemoryCacheCount)});
            return;
        }
        TDUserConfig.sCgiMemoryCacheCount = cgiMemoryCacheCount;
    }

    public static void setGuid(String guid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, guid);
            return;
        }
        // Setting null or an empty string makes the next getGuid recompute the guid from the
        // device id.
        TDUserConfig.sGuid = guid;
    }

    public static void setUserParam(String key, long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, key, value);
            return;
        }
        // The three overloads share one map, so a later call with the same key but another type
        // replaces the value, and only the getter for the new type then sees it.
        TDUserConfig.sUserParams.put(key, value);
    }

    public static void setUserParam(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, key, value);
            return;
        }
        TDUserConfig.sUserParams.put(key, value);
    }

    public static void setUserParam(String key, boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14458, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, key, value);
            return;
        }
        TDUserConfig.sUserParams.put(key, value);
    }
}
