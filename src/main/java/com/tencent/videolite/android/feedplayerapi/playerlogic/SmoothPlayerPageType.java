package com.tencent.videolite.android.feedplayerapi.playerlogic;

/**
 * The page a smooth player belongs to: a feed list or a detail page.
 */
public enum SmoothPlayerPageType {
    Feed,
    Detail;
}
