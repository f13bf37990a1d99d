package com.tencent.videolite.android.business.videolive.view.lottery.state;

/**
 * Whether the live interactive (lottery) entry is folded to its small form or shown unfolded.
 */
public enum FoldState {
    UNFOLDED,
    FOLDED
}
