/*
 * Static lookups for switches and configuration values. As shown, each method returns a fixed
 * result without reading its arguments, so for example getConfigInt yields 0 even when defValue is
 * 5.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.tab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 配置项开关点管理类：此类的接口实现必须根据各自工程的情况填充。
 */
public class VMTTab {

    public static String getConfigTips(String tips, int flag) {
        return null;
    }

    public static String getConfigTips(String tips, int flag, Object... args) {
        return null;
    }

    /**
     * defValue is not returned; callers get false whatever default they pass.
     */
    public static boolean getConfigBoolean(@NonNull String key, boolean defValue) {
        return false;
    }

    public static int getConfigInt(@NonNull String key, int defValue) {
        return 0;
    }

    @Nullable
    public static String getConfigString(@NonNull String key, String defValue) {
        return null;
    }

    @Nullable
    public static JSONObject getConfigJSONObject(@NonNull String key) {
        return null;
    }

    public static boolean getABCloudConfigBoolean(@NonNull String configName) {
        return false;
    }

    public static int getABCloudConfigInt(@NonNull String configName) {
        return 0;
    }

    public static boolean isToggleOff(@NonNull String toggleName) {
        return false;
    }

    /**
     * isToggleOn and isToggleOff agree here: every toggle reads as on.
     */
    public static boolean isToggleOn(@NonNull String toggleName) {
        return true;
    }
}
