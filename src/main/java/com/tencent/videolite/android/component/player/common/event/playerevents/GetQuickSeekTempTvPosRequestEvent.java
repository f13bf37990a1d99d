/*
 * Field-less request event; senders convey meaning only through its type.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 投屏到tv时的拖动操作
 *
 */

public class GetQuickSeekTempTvPosRequestEvent {

    public GetQuickSeekTempTvPosRequestEvent() {
    }
}
