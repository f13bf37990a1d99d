package com.tencent.videolite.android.component.player.common.event.player_events;

/**
 * The three cases a caller can name; no other values exist.
 */
public enum GetSeekBackPosSecEnv {
    CONTINUOUS_PLAY,
    CHANGE_DEFINITION,
    LISTEN_VIDEO
}
