/*
 * Field-less marker event; its constructor only calls Object's constructor.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 关闭vip相关弹层
 *
 */
public class DismissVipLayerEvent {

    public DismissVipLayerEvent() {
        super();
    }
}
