package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

/**
 * Asks the player's add-one-click-cast button to show; with forceShow it shows even for the
 * channel already saved for one-click cast.
 */
public class ShowAddOneClickCastUnitEvent {

    public final boolean forceShow;

    public ShowAddOneClickCastUnitEvent(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public boolean isForceShow() {
        return forceShow;
    }
}
