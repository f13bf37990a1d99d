// Stand-in for the XG/TPNS push SDK's settings: keeps them in the app's own preferences; no push service is reached.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    private static final String PREFS = "xg_push_config";
    private static boolean huaweiDebug;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setAccessId(Context context, long accessId) {
        prefs(context).edit().putLong("access_id", accessId).apply();
    }

    public static long getAccessId(Context context) {
        return prefs(context).getLong("access_id", 0L);
    }

    public static void setAccessKey(Context context, String accessKey) {
        prefs(context).edit().putString("access_key", accessKey).apply();
    }

    /** The token comes from a registration, which this stand-in never completes: null until then. */
    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static void enableDebug(Context context, boolean enable) {
        prefs(context).edit().putBoolean("debug", enable).apply();
    }

    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean("other_push", enable).apply();
    }

    public static void enablePullUpOtherApp(Context context, boolean enable) {
        prefs(context).edit().putBoolean("pull_up_other_app", enable).apply();
    }

    /**
     * The flag is kept only in this static field, which nothing here reads. Unlike the settings
     * saved in preferences, it is lost when the process ends.
     */
    public static void setHuaweiDebug(boolean debug) {
        huaweiDebug = debug;
    }

    public static void setMiPushAppId(Context context, String appId) {
        prefs(context).edit().putString("mi_app_id", appId).apply();
    }

    public static void setMiPushAppKey(Context context, String appKey) {
        prefs(context).edit().putString("mi_app_key", appKey).apply();
    }

    public static void setMzPushAppId(Context context, String appId) {
        prefs(context).edit().putString("mz_app_id", appId).apply();
    }

    public static void setMzPushAppKey(Context context, String appKey) {
        prefs(context).edit().putString("mz_app_key", appKey).apply();
    }

    public static void setOppoPushAppId(Context context, String appId) {
        prefs(context).edit().putString("oppo_app_id", appId).apply();
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
        prefs(context).edit().putString("oppo_app_key", appKey).apply();
    }

    /** Adds to the launcher badge count the stand-in keeps. */
    public static void changeHuaweiBadgeNum(Context context, int delta) {
        SharedPreferences p = prefs(context);
        // The count is kept in preferences and never drops below zero: 2 plus -5 stores 0. No
        // launcher icon badge is changed here.
        p.edit().putInt("badge", Math.max(0, p.getInt("badge", 0) + delta)).apply();
    }

    public static void resetHuaweiBadgeNum(Context context) {
        prefs(context).edit().putInt("badge", 0).apply();
    }

    public static void resetBadgeNum(Context context) {
        prefs(context).edit().putInt("badge", 0).apply();
    }
}
