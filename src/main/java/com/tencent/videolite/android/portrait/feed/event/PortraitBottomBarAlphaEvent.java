/*
 * Carries one float alpha value, set through the constructor.
 */
package com.tencent.videolite.android.portrait.feed.event;

public class PortraitBottomBarAlphaEvent {
    public float alpha;

    public PortraitBottomBarAlphaEvent(float alpha) {
        this.alpha = alpha;
    }
}
