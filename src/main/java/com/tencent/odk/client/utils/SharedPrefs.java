/*
 * Stores long and string values in the app's default SharedPreferences under keys scoped to the
 * current process. Each accessor builds its key from "ODK", the caller's name and the cached
 * process name. It then reads or writes through one lazily fetched instance. Writes use commit, so
 * they reach storage before the method returns.
 */
package com.tencent.odk.client.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.odk.client.repository.DeviceInfoCollector;

/**
 * 轻量级存储实现. 用于存储基本数据类型
 */
public class SharedPrefs {

    public static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls fetch the instance only once. Later calls return
     * the cached instance whatever Context they pass. If the lookup throws, the error is logged,
     * null is returned, and the lookup is tried again on the next call.
     */
    public static synchronized SharedPreferences getPrefs(final Context context) {
        if (prefs == null) {
            try {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
            } catch (Exception e) {
                OdkLogger.logErrorWithThrowable("SharedPreferences",e);
            }
        }
        return prefs;
    }

    /**
     * 通过Editor添加数据
     */
    public static void putLongPref(Context context, String prefName, long prefValue) {
        String processName = DeviceInfoCollector.getProcessNameCached(context);
        // For example, prefName "last" in process "app:remote" gives the key "ODKlastapp:remote",
        // so each process keeps its own value.
        String key = "ODK" + prefName + processName;
        SharedPreferences.Editor prefsPrivateEditor = getPrefs(context).edit();
        prefsPrivateEditor.putLong(key, prefValue);
        prefsPrivateEditor.commit();
    }

    public static long getLongPref(Context context, String prefName, long defaultValue) {
        String processName = DeviceInfoCollector.getProcessNameCached(context);
        String key = "ODK" + prefName + processName;
        return getPrefs(context).getLong(key, defaultValue);
    }

    /**
     * 添加数据
     */
    public static void putStringPref(Context context, String prefName, String prefValue) {
        String processName = DeviceInfoCollector.getProcessNameCached(context);
        String key = "ODK" + prefName + processName;
        SharedPreferences.Editor prefsPrivateEditor = getPrefs(context).edit();
        prefsPrivateEditor.putString(key, prefValue);
        prefsPrivateEditor.commit();
    }

    /**
     * 获取数据
     */
    public static String getStringPref(Context context, String prefName, String defaultValue) {
        String processName = DeviceInfoCollector.getProcessNameCached(context);
        String key = "ODK" + prefName + processName;
        return getPrefs(context).getString(key, defaultValue);
    }
}
