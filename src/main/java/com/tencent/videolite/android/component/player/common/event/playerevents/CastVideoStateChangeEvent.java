/*
 * Carries a casting state code and a cloud TV flag; both fields are public, so getState only
 * mirrors direct access to state.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

/**
 * 投屏状态发生变化
 *
 */

public class CastVideoStateChangeEvent {

    /**
     * Raw int code; nothing here limits which values are allowed.
     */
    public int state;
    public boolean isCloudTvCasting;

    public CastVideoStateChangeEvent(int state, boolean isCloudTvCasting) {
        this.state = state;
        this.isCloudTvCasting = isCloudTvCasting;
    }

    public int getState() {
        return state;
    }
}
