/*
 * Marker event with no payload; receivers rely only on its type.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 首帧开始渲染事件
 *
 */
public class FirstFrameStartRenderEvent {

    public FirstFrameStartRenderEvent() {
    }
}
