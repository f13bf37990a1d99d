/*
 * Static helpers for the offline downloader: parse strings with a fallback value, read app, device
 * and process facts, test the current process, and build record IDs from download parameters.
 * Every method first asks PatchRedirectCenter for a redirector and, when one is returned, returns
 * its result instead of running its own body. Version name, version code, device ID and process
 * name are cached lazily in static fields after the first non-empty lookup. Device name and OS
 * version are read once in the static initializer. isOfflineProcess builds on getProcessName.
 */
package com.tencent.qqlive.offlinedownloader.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.videolite.android.aop.DeviceInfoHook;

import java.util.List;

public class TDUtils {
    public static final String TAG = "TDOffline[TDUtils.java]";

    /**
     * Set once in the static initializer; getDeviceName and getOsVersion only return these fields.
     */
    public static String DEVICE_NAME;
    public static String DEVICE_OS_VERSION;

    /**
     * Lazy caches. An empty value counts as "not cached yet", so the lookup is retried on the next
     * call.
     */
    public static String sAppVersionName;
    public static String sAppVersionCode;
    public static String sDeviceId;
    public static String sProcessName;


    /**
     * Null or empty input returns the default without logging. Malformed or out-of-range input is
     * logged and also returns the default; for example, optInt("12a", 5) returns 5.
     */
    public static int optInt(String srcValue, int defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, srcValue, defaultValue);
        }
        try {
            if (!TextUtils.isEmpty(srcValue)) {
                return Integer.parseInt(srcValue);
            }
        } catch (NumberFormatException e) {
            TDLogUtil.e(TAG, e);
        }
        return defaultValue;
    }

    /**
     * Same fallback rules as optInt; for example, optFloat("1.5", 0f) returns 1.5 and
     * optFloat("x", 0f) returns 0.
     */
    public static float optFloat(String srcValue, float defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 3);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 3, new Object[]{srcValue, Float.valueOf(defaultValue)});
        }
        try {
            if (!TextUtils.isEmpty(srcValue)) {
                return Float.parseFloat(srcValue);
            }
        } catch (NumberFormatException e) {
            TDLogUtil.e(TAG, e);
        }
        return defaultValue;
    }

    public static double optDouble(String srcValue, double defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 6);
        if (redirector != null) {
            return (Double) redirector.redirect((short) 6, new Object[]{srcValue, Double.valueOf(defaultValue)});
        }
        try {
            if (!TextUtils.isEmpty(srcValue)) {
                return Double.parseDouble(srcValue);
            }
        } catch (NumberFormatException e) {
            TDLogUtil.e(TAG, e);
        }
        return defaultValue;
    }

    /**
     * A value beyond the long range, such as "99999999999999999999", throws NumberFormatException
     * and yields the default.
     */
    public static long optLong(String srcValue, long defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 5);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 5, srcValue, defaultValue);
        }
        try {
            if (!TextUtils.isEmpty(srcValue)) {
                return Long.parseLong(srcValue);
            }
        } catch (NumberFormatException e) {
            TDLogUtil.e(TAG, e);
        }
        return defaultValue;
    }

    /**
     * Boolean.parseBoolean does not throw NumberFormatException. Any non-empty text other than
     * "true" (ignoring case) returns false rather than the default, so "yes" gives false.
     */
    public static boolean optBoolean(String srcValue, boolean defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, srcValue, defaultValue);
        }
        try {
            if (!TextUtils.isEmpty(srcValue)) {
                return Boolean.parseBoolean(srcValue);
            }
        } catch (NumberFormatException e) {
            TDLogUtil.e(TAG, e);
        }

        return defaultValue;
    }

    public static String getAppVersionName(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, context);
        }
        if (!TextUtils.isEmpty(sAppVersionName)) {
            return sAppVersionName;
        }

        // A null context returns "" and leaves the cache empty.
        String versionName = "";
        if (context == null) {
            return "";
        }

        // If the package lookup throws, "" is returned and nothing is cached, so a later call
        // tries again.
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            sAppVersionName = versionName;
        } catch (Throwable ignored) {
        }
        return versionName;
    }

    public static String getAppVersionCode(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, context);
        }
        if (!TextUtils.isEmpty(sAppVersionCode)) {
            return sAppVersionCode;
        }
        String versionCode = "";
        if (context == null) {
            return "";
        }
        try {
            // The integer versionCode is turned into text, so 42 becomes "42" and is cached as
            // that string.
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            sAppVersionCode = versionCode;
        } catch (Throwable ignored) {
        }
        return versionCode;
    }

    public static String getOsVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12);
        }
        return DEVICE_OS_VERSION;
    }

    public static String getDeviceName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13);
        }
        return DEVICE_NAME;
    }

    public static String getDeviceId(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, context);
        }
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        if (context == null) {
            return "";
        }
        // The ANDROID_ID setting is read through DeviceInfoHook rather than Settings directly.
        try {
            sDeviceId = DeviceInfoHook.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Throwable e) {
            // Both failure paths store "NONE". Because "NONE" is non-empty, it is cached and
            // returned by every later call without another lookup.
            sDeviceId = "NONE";
        }
        if (TextUtils.isEmpty(sDeviceId)) {
            sDeviceId = "NONE";
        }
        return sDeviceId;
    }

    public static String getProcessName(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, context);
        }
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        if (context == null) {
            return "";
        }
        // Finds the entry in the running-process list whose pid equals this process's pid.
        String processName = "";
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        // A null list returns "" without touching the cache.
        if (list == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.pid == myPid) {
                if (appProcess.processName != null) {
                    processName = appProcess.processName;
                }
                break;
            }
        }
        // If no entry matched, "" is stored, which the empty check above treats as uncached, so
        // the next call scans again.
        sProcessName = processName;
        return processName;
    }

    public static boolean isOfflineProcess(Context context, @NonNull String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, context, tag);
        }
        // A null context or an empty tag is treated as a match and returns true.
        if (context == null || TextUtils.isEmpty(tag)) {
            return true;
        }

        String processName = getProcessName(context);
        if (processName == null) {
            return false;
        }
        // A suffix match: a process named "app:dl" with tag ":dl" returns true. An empty process
        // name never matches a non-empty tag.
        return processName.endsWith(tag);
    }

    /**
     * Returns "" when the param is null or has an empty vid.
     */
    public static String makeRecordID(TDDownloadParam param) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, param);
        }
        String ret = "";
        if (param == null || TextUtils.isEmpty(param.getVid())) {
            return ret;
        }
        String vid = param.getVid();
        String definition = param.getDefinition();
        String cid = param.getCid();

        // Joins vid, definition and cid with dots. A null definition becomes "", so vid "v1",
        // definition null and cid "c9" give "v1..c9". A null cid is printed by String.format as
        // "null".
        return String.format("%s.%s.%s", vid, definition != null ? definition : "", cid);
    }

    /**
     * Throws IllegalArgumentException for a null value. An empty errorMsg is replaced by a generic
     * message.
     */
    public static void requireNotNull(Object value, String errorMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, value, errorMsg);
        } else if (value == null) {
            throw new IllegalArgumentException(TextUtils.isEmpty(errorMsg) ? "this argument should not be null!" : errorMsg);
        }
    }

    public TDUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // Unless redirected, reads the device model through DeviceInfoHook and the OS release
        // string once per class load.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14566, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
        } else {
            DEVICE_NAME = DeviceInfoHook.getModel();
            DEVICE_OS_VERSION = Build.VERSION.RELEASE;
        }
    }
}
