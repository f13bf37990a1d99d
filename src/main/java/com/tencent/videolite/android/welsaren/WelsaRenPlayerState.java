package com.tencent.videolite.android.welsaren;

/**
 * Play state of the sync-listen (welsaren) player shown in its operate view.
 */
public enum WelsaRenPlayerState {
    IDLE,
    LOADING_VIDEO,
    PLAYING,
    PAUSE
}
