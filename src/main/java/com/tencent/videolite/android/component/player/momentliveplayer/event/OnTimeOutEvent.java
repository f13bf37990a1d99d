/*
 * Empty event that MomentBookPanel posts when its view's listener fires.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.event;

public class OnTimeOutEvent {
    public OnTimeOutEvent() {
    }
}
