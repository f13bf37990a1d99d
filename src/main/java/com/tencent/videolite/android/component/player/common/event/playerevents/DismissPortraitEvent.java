/*
 * Marker event without fields; posting an instance is the whole signal.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 全屏下需要关闭全屏状态条时发出此事件
 *
 */

public class DismissPortraitEvent {

    public DismissPortraitEvent() {
    }
}
