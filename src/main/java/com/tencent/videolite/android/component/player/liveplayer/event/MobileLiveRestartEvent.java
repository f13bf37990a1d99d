/*
 * Marker event with no fields, so receivers act on the class alone.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class MobileLiveRestartEvent {

    public MobileLiveRestartEvent() {
    }
}
