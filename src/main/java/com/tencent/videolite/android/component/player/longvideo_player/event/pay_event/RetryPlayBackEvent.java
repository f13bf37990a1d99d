/*
 * Empty marker object with no fields; an instance carries nothing but its type.
 */
package com.tencent.videolite.android.component.player.longvideo_player.event.pay_event;

public class RetryPlayBackEvent {
    public RetryPlayBackEvent() {
    }
}
