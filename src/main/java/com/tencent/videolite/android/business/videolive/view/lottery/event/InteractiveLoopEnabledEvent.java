package com.tencent.videolite.android.business.videolive.view.lottery.event;

/**
 * Turns the interactive banner loop on or off.
 */
public final class InteractiveLoopEnabledEvent {
    public final boolean enabled;

    public InteractiveLoopEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
