package com.tencent.videolite.android.component.player.portraitplayer.controller.clear;

/**
 * Clear mode of the portrait player (controls hidden): none, entered while idle, or entered by a
 * motion gesture.
 */
public enum PortraitClearMode {
    NONE,
    IDLE,
    MOTION;

    public boolean isClearMode() {
        return this != NONE;
    }
}
