/*
 * Marker event with no fields, where the class itself is the message.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class HideLiveStatusPanelEvent {

    public HideLiveStatusPanelEvent() {
    }
}
