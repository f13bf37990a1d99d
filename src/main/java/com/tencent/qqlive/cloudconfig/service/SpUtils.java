/*
 * Stores the cached configuration JSON as one string in a private SharedPreferences file, using
 * the context saved by CloudCfgMgr.init. Without that context, reads return null and writes do
 * nothing.
 */
package com.tencent.qqlive.cloudconfig.service;

import android.annotation.TargetApi;
import android.content.SharedPreferences;

import com.tencent.qqlive.cloudconfig.CloudCfgMgr;

public class SpUtils {
    public static final String AB_CLOUD_CONFIG_SP = "ab_cloud_config_sp";
    public static final String AB_CLOUD_CONFIG_KEY = "ab_json";

    public static String getJsonFromSp() {
        if (CloudCfgMgr.getContext() == null) {
            return null;
        }

        SharedPreferences sp = CloudCfgMgr.getContext().getSharedPreferences(AB_CLOUD_CONFIG_SP, 0);
        // Returns the empty string when nothing was saved, which readSetting treats as no cache.
        return sp.getString(AB_CLOUD_CONFIG_KEY, "");
    }

    @TargetApi(9)
    public static void saveJsonToSp(String jsonStr) {
        if (CloudCfgMgr.getContext() == null) {
            return;
        }

        SharedPreferences sp = CloudCfgMgr.getContext().getSharedPreferences(AB_CLOUD_CONFIG_SP, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putString(AB_CLOUD_CONFIG_KEY, jsonStr);
        // apply writes asynchronously, so this returns before the value reaches disk; apply needs
        // API level 9, hence the annotation.
        e.apply();
    }
}
