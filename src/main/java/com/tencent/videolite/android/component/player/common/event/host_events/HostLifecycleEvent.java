/*
 * Carries a host lifecycle state as an event payload; the constructor stores the given state and
 * the getter returns it unchanged.
 */
package com.tencent.videolite.android.component.player.common.event.host_events;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.meta.PlayerHostLifeCycleState;

public class HostLifecycleEvent {

    @NonNull
    public PlayerHostLifeCycleState mHostLifeCycleState;

    public HostLifecycleEvent(@NonNull PlayerHostLifeCycleState hostLifeCycleState) {
        mHostLifeCycleState = hostLifeCycleState;
    }
    @NonNull
    public PlayerHostLifeCycleState getHostLifeCycleState() {
        return mHostLifeCycleState;
    }
}
