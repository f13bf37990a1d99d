package com.tencent.qqlive.modules.vb.playerplugin.impl;

/**
 * 播放器样式：区别长视频、短视频、竖版视频、直播、直播竖版视频、多路直播
 */
public enum PlayerStyle {
    /**
     * 未知
     */
    UNKNOWN,
    /**
     * 长视频播放
     */
    LONG_VIDEO,
    /**
     * Feed 视频样式
     */
    FEED_VIDEO,
    /**
     * 缓存播放的样式
     */
    OFFLINE_VIDEO,
    /**
     * 纯播放样式
     */
    PURE_VIDEO,
    /**
     * 直播样式
     */
    LIVE_VIDEO,
    /**
     * 竖版视频样式
     */
    PORTRAIT_VIDEO,
    /**
     * 多路直播样式
     */
    MULTI_LIVE_VIDEO,
    /**
     * 竖版直播样式
     */
    PORTRAIT_LIVE_VIDEO,
    /**
     * New styles go after this constant so existing ordinals, with UNKNOWN at 0, stay unchanged.
     */
    CUT_VIDEO
}
