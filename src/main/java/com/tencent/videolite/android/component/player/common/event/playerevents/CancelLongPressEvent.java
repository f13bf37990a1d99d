/*
 * Marker event carrying no data; listeners react to its type itself.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 取消长按事件
 *
 */

public class CancelLongPressEvent {

    public CancelLongPressEvent() {

    }
}
