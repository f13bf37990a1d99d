package com.tencent.videolite.android.component.player.meta;

/**
 * Which page a smooth (seamless) player is showing in: none yet, a feed list, or a detail page.
 */
public enum SmoothPageEnvType {
    NONE,
    Feed,
    Detail;
}
