/*
 * Deprecated event holding one Orientation reference, stored as passed with no null check.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.videolite.android.component.player.meta.Orientation;

@Deprecated
public class RequestRotationEvent {
    public Orientation mOrientation;

    public RequestRotationEvent(Orientation orientation) {
        this.mOrientation = orientation;
    }
}
