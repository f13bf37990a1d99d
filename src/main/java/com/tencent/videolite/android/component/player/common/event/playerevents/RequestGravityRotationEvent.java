package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.videolite.android.component.player.meta.Orientation;

/**
 * The device was turned and the player asks to rotate to orientation.
 */
public class RequestGravityRotationEvent {
    private final Orientation orientation;

    public RequestGravityRotationEvent(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
