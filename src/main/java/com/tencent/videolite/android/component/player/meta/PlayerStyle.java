package com.tencent.videolite.android.component.player.meta;

/**
 * Plain constants with no codes; nothing here converts them to numbers.
 */
public enum PlayerStyle {
    UNKNOWN,
    LONG_VIDEO,
    FEED_VIDEO,
    OFFLINE_VIDEO,   // 下载视频
    PURE_VIDEO,
    LIVE_VIDEO;
}
