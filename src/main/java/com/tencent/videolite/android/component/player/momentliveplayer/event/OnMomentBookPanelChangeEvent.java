/*
 * Carries whether MomentBookPanel should show or hide its booking view.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.event;

public class OnMomentBookPanelChangeEvent {
    public boolean isShow;

    public OnMomentBookPanelChangeEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
