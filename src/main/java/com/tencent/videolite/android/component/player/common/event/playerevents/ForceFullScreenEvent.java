/*
 * Payload-free marker event; dispatching it is the entire request.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 强制全屏
 *
 */
public class ForceFullScreenEvent {

    public ForceFullScreenEvent() {
    }
}
