package com.tencent.videolite.android.component.player.utils;

/**
 * Picture-in-picture state for reports: not in PiP, in PiP with the app in front, in PiP with the
 * app in the background.
 */
public enum PipStatus {
    NONE,
    APP_IN,
    APP_OUT
}
