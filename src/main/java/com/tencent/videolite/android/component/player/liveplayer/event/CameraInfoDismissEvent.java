/*
 * Marker event with no fields, where its type alone is the signal.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class CameraInfoDismissEvent {

    public CameraInfoDismissEvent() {
    }
}
