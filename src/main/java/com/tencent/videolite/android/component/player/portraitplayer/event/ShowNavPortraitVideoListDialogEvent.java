/*
 * Carries a PortraitDialogData, a CPCidData and two id strings, cid and vid, all set together by
 * one constructor. When a redirector is found, the constructor hands everything to it and assigns
 * nothing.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;

public class ShowNavPortraitVideoListDialogEvent {
    public String cid;
    public CPCidData cpCidData;
    public PortraitDialogData portraitDialogData;
    public String vid;

    /**
     * cid comes before vid; both are Strings, so swapping them would compile without warning.
     */
    public ShowNavPortraitVideoListDialogEvent(PortraitDialogData portraitDialogData, CPCidData cpCidData, String cid, String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7923, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, portraitDialogData, cpCidData, cid, vid);
            return;
        }
        this.portraitDialogData = portraitDialogData;
        this.cpCidData = cpCidData;
        this.cid = cid;
        this.vid = vid;
    }
}
