/*
 * Event requesting a PlayerScreenStyle, with an isFromSingleBuyVip flag that defaults to false.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

public class RequestPlayerScreenStyleEvent {
    public PlayerScreenStyle mPlayerScreenStyle;

    public boolean isFromSingleBuyVip = false;

    /**
     * The single-argument form leaves isFromSingleBuyVip false; use the two-argument form to set
     * it.
     */
    public RequestPlayerScreenStyleEvent(PlayerScreenStyle playerScreenStyle) {
        this.mPlayerScreenStyle = playerScreenStyle;
        isFromSingleBuyVip = false;
    }

    public RequestPlayerScreenStyleEvent(PlayerScreenStyle playerScreenStyle, boolean isFromSingleBuyVip) {
        this.mPlayerScreenStyle = playerScreenStyle;
        this.isFromSingleBuyVip = isFromSingleBuyVip;
    }
}
