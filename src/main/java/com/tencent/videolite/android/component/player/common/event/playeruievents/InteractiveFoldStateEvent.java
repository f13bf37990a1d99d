/*
 * Event carrying a FoldState, set by the constructor and read through getFoldState, each routed
 * through PatchRedirectCenter first.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.lottery.state.FoldState;

public class InteractiveFoldStateEvent {

    public FoldState foldState;

    public FoldState getFoldState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6793, (short) 2);
        if (redirector != null) {
            return (FoldState) redirector.redirect((short) 2, this);
        }
        return foldState;
    }

    /**
     * The FoldState reference is stored as given, with no null check, so getFoldState may return
     * null.
     */
    public InteractiveFoldStateEvent(FoldState foldState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6793, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, foldState);
            return;
        }
        this.foldState = foldState;
    }
}
