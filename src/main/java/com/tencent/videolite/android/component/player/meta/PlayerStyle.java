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
    LIVE_VIDEO,
    PORTRAIT_VIDEO,
    PORTRAIT_LIVE_VIDEO,
    PORTRAIT_FEED_VIDEO,
    PORTRAIT_FEED_LIVE_VIDEO,
    MOMENT_LIVE,
    MULTI_LIVE_VIDEO,
    SMALL_LIVE,
    CUT_VIDEO,
    ARTICLE_READ;

    /**
     * The live room players: the landscape, portrait and multi-camera live pages.
     */
    public static boolean isLiveRoomVideo(PlayerStyle style) {
        return style == LIVE_VIDEO || style == PORTRAIT_LIVE_VIDEO || style == MULTI_LIVE_VIDEO;
    }
}
