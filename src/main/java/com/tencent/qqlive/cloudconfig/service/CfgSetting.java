/*
 * Data model for both a server response and the cached copy: a version string, string config
 * values by key, and integer control values such as the refresh interval in seconds and the
 * useRightNow flag.
 */
package com.tencent.qqlive.cloudconfig.service;

import java.util.Map;

/**
 * 协议定义，远程下发的数据都通过这里
 */
public class CfgSetting {
    public static final String KEY_CLOUD_LOOP_TIME = "loopTime";
    public static final String KEY_CLOUD_USE_RIGHT_NOW = "useRightNow";

    public String version = "";

    // 下面是bodycontent
    public Map<String, String> configData;
    public Map<String, Integer> configSetting;

    public int getLoopTime() {
        if (configSetting != null && configSetting.containsKey(KEY_CLOUD_LOOP_TIME)) {
            return configSetting.get(KEY_CLOUD_LOOP_TIME);
        }

        // A missing interval gives 0, which LoopService treats as stop looping.
        return 0;
    }

    /**
     * True only when useRightNow is exactly 1; a missing map, a missing key or any other value
     * counts as false.
     */
    public boolean getUseRightNow() {
        return (configSetting != null)
                && configSetting.containsKey(KEY_CLOUD_USE_RIGHT_NOW)
                && configSetting.get(KEY_CLOUD_USE_RIGHT_NOW) == 1;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }
}
