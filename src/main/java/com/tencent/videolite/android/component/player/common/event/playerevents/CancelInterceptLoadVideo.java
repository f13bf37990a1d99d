/*
 * Marker event with no state; the explicit super() only runs Object's constructor.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

public class CancelInterceptLoadVideo {

    public CancelInterceptLoadVideo() {
        super();
    }
}
