package com.tencent.videolite.android.component.player.meta;

/**
 * Lifecycle of the page that hosts the player, plus the app going to the background or front.
 */
public enum PlayerHostLifeCycleState {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_FRONT,
    ON_BACKGROUND;
}
