/*
 * Holds one immutable needVibrate flag. Unlike the other types here, no redirector is consulted,
 * and the no-argument form yields false.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestClearModeEvent {
    public final boolean needVibrate;

    public RequestClearModeEvent() {
        // Mask 1 sets bit 0, so the placeholder false is replaced by the default false; new
        // RequestClearModeEvent(true, 0, null) would keep true.
        this(false, 1, null);
    }

    public RequestClearModeEvent(boolean needVibrate) {
        this.needVibrate = needVibrate;
    }

    public final boolean getNeedVibrate() {
        return this.needVibrate;
    }

    // Bit 0 of the mask set means needVibrate falls back to its default (false).
    public RequestClearModeEvent(boolean needVibrate, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? false : needVibrate);
    }
}
