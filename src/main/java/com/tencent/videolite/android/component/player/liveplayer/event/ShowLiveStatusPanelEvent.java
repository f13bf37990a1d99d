/*
 * Event holding the live status text, its tip, the review action and whether to show the title
 * panel. It has only public fields and a constructor that first checks for a redirector under id
 * 7622.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

public class ShowLiveStatusPanelEvent {
    public String liveStatus;
    public String liveStatusTips;
    public Action reviewAction;
    public boolean showTitlePanel;

    public ShowLiveStatusPanelEvent(
            String liveStatus,
            String liveStatusTips,
            Action reviewAction,
            boolean showTitlePanel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7622, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liveStatus, liveStatusTips, reviewAction,
                    Boolean.valueOf(showTitlePanel));
            // Returning here leaves all four fields at their defaults: null for the strings and
            // action, false for showTitlePanel.
            return;
        }
        this.liveStatus = liveStatus;
        this.liveStatusTips = liveStatusTips;
        this.reviewAction = reviewAction;
        this.showTitlePanel = showTitlePanel;
    }
}
