/*
 * Event carrying a single visibility flag, which is exposed only as the public field visible.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

public class JoinLotteryVisibilityChangedEvent {

    public boolean visible;

    public JoinLotteryVisibilityChangedEvent(final boolean visible) {
        this.visible = visible;
    }
}
