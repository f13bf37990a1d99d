package com.tencent.videolite.android.download.meta;

/**
 * 等级
 *
 */
public enum Level {
    /**
     * 只能在WiFi下下载
     */
    WIFI_ONLY,
    /**
     * 都可以
     */
    ALL,
}
