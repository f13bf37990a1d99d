/*
 * Carries one long position value, stored exactly as passed, with no range or unit check.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

public class GetQuickSeekTempTvPosResponseEvent {

    public long tempTvPosMs;

    public GetQuickSeekTempTvPosResponseEvent(long tempTvPosMs) {
        this.tempTvPosMs = tempTvPosMs;
    }
}
