package com.tencent.videolite.android.component.player.meta;

/**
 * 播放器显示比例
 */
public enum VideoViewScaleType {
    // 原始比例
    PLAYER_SCALE_ORIGINAL_RATIO,
    // 双全屏
    PLAYER_SCALE_BOTH_FULLSCREEN,
    // 原始比例全屏
    PLAYER_SCALE_ORIGINAL_FULLSCREEN,
    // 方形比例
    PLAYER_SCALE_ORIGINAL_RATIO_SQUARE,
}
