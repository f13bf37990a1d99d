/*
 * Maps the offline download levels to integer codes, WIFI to 1 and ALL to 2, and maps codes back
 * to levels.
 */
package com.tencent.videolite.android.offlinevideo.api.download.constants;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * 下载级别
 */
public enum OfflineDownloadLevel {
    WIFI(1),
    ALL(2);

    private final int value;

    private OfflineDownloadLevel(int i) {
        value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any code other than 1 or 2 is logged and falls back to WIFI, so convert(3) returns WIFI.
     */
    public static OfflineDownloadLevel convert(int nValue) {
        if (nValue == WIFI.getValue()) {
            return WIFI;
        } else if (nValue == ALL.getValue()) {
            return ALL;
        } else {
            LogTools.logInfo2("OfflineDownloadLevel", "convert not support level : " + nValue);
        }
        return WIFI;
    }
}
