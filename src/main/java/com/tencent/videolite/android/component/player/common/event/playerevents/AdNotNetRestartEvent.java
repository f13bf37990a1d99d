/*
 * Marker event with no fields or state; receivers act on its type alone.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 广告无网络，点击重新加载的事件
 *
 */
public class AdNotNetRestartEvent {

    public AdNotNetRestartEvent() {
    }

}
