/*
 * Carries a CPCidData object and three id strings, cid, sid and vid, all set by one constructor,
 * which defers to a redirector when one is found.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;

public class ShowAIListDialogEvent {
    public String cid;
    public CPCidData cidData;
    public String sid;
    public String vid;

    /**
     * The argument order is cidData, cid, vid, sid, not field order; because vid and sid are both
     * Strings, swapping them compiles silently.
     */
    public ShowAIListDialogEvent(CPCidData cidData, String cid, String vid, String sid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7919, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, cidData, cid, vid, sid);
            return;
        }
        this.cidData = cidData;
        this.cid = cid;
        this.vid = vid;
        this.sid = sid;
    }
}
