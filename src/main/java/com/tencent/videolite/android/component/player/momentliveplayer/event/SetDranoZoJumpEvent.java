/*
 * Carries a title and a jump Action; MomentBookPanel stores both, later showing the title and
 * reporting the Action's pid.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.event;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

public class SetDranoZoJumpEvent {
    public String title;
    public Action action;

    public SetDranoZoJumpEvent(String title, Action action) {
        this.title = title;
        this.action = action;
    }
}
