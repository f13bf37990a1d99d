/*
 * Holds one immutable justChangeState flag with no redirector lookup. The no-argument constructor
 * routes through the mask form and ends with false.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestExitClearModeEvent {
    public final boolean justChangeState;

    public RequestExitClearModeEvent() {
        // Mask 1 has bit 0 set, so the default false is used; calling the mask form with (true, 0,
        // null) keeps true instead.
        this(false, 1, null);
    }

    public RequestExitClearModeEvent(boolean justChangeState) {
        this.justChangeState = justChangeState;
    }

    public final boolean getJustChangeState() {
        return this.justChangeState;
    }

    // Bit 0 of the mask set means justChangeState falls back to its default (false).
    public RequestExitClearModeEvent(boolean justChangeState, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? false : justChangeState);
    }
}
