package com.tencent.videolite.android.business.videolive.view;

/**
 * How the live page shows its player: portrait, landscape small window, or full screen.
 */
public enum ScreenMode {
    PORTRAIT,
    HOR_SMALL,
    FULL_SCREEN;
}
