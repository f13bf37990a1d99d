package com.tencent.videolite.android.component.player.common.event.player_events;

/**
 * The cases a caller can name; no other values exist.
 */
public enum GetSeekBackPosSecEnv {
    CONTINUOUS_PLAY,
    CHANGE_DEFINITION,
    LISTEN_VIDEO,
    RESTART_SEEK
}
