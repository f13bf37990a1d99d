package com.tencent.videolite.android.component.player.portraitplayer.controller.longpress;

/**
 * Which half of the portrait player a long press is held on (left rewinds, right fast-forwards).
 */
public enum PortraitLongPressPosition {
    NONE,
    LEFT,
    RIGHT;
}
