/*
 * Marker event with no fields, so receivers act on its type alone.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class DismissCutImagePanelEvent {
    public DismissCutImagePanelEvent() {
    }
}
