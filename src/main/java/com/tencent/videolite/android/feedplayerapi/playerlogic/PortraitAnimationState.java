package com.tencent.videolite.android.feedplayerapi.playerlogic;

/**
 * Progress of the portrait player's enter animation: not finished yet, or ended.
 */
public enum PortraitAnimationState {
    INIT,
    END;
}
