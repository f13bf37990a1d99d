package com.tencent.videolite.android.component.player.portraitplayer.controller.longpress;

/**
 * Long press state of the portrait player: pressing (fast play), pressing with the finger moved
 * down, locked in fast play, cancelled, or none.
 */
public enum PortraitLongPressStatus {
    NONE,
    LONG_PRESS_ING,
    LONG_PRESS_MOVE_DOWN,
    LONG_PRESS_LOCKED,
    LONG_PRESS_CANCEL;

    /**
     * True while the player is in long press mode: pressing, moved down or locked.
     */
    public static boolean isLongPressIng(PortraitLongPressStatus status) {
        return status == LONG_PRESS_ING || status == LONG_PRESS_MOVE_DOWN || status == LONG_PRESS_LOCKED;
    }
}
