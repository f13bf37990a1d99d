package com.tencent.videolite.android.component.player;

/**
 * Why the play speed changed: a normal choice of the user, or holding a long press.
 */
public enum PlaySpeedRatioScene {
    NORMAL,
    LONG_PRESS;
}
