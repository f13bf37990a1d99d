package com.tencent.videolite.android.component.player.portraitplayer.event;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/event/RequestExitClearModeEvent;", "", "justChangeState", "", "(Z)V", "getJustChangeState", "()Z", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class RequestExitClearModeEvent {
    public final boolean justChangeState;

    public RequestExitClearModeEvent() {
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
