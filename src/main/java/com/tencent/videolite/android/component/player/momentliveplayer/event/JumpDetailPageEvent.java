/*
 * Payload-free event that MomentBookPanel posts when its title view is clicked.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.event;

public class JumpDetailPageEvent {
    public JumpDetailPageEvent() {
    }
}
