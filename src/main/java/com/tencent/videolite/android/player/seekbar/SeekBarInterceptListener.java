package com.tencent.videolite.android.player.seekbar;

/**
 * Hears whether the player's seek bar is taking the touch gestures (so the page must not).
 */
public interface SeekBarInterceptListener {
    void onIntercept(boolean intercept);
}
