/*
 * Event carrying a WindowRect location, stored by the constructor and returned by
 * getEntryViewLocation, each first offered to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.live.interactive.WindowRect;

public class LotteryEntryViewLocationEvent {

    public WindowRect entryViewLocation;

    public WindowRect getEntryViewLocation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6795, (short) 2);
        if (redirector != null) {
            return (WindowRect) redirector.redirect((short) 2, this);
        }
        return entryViewLocation;
    }

    /**
     * The WindowRect reference is kept as passed, without a copy or null check, so later changes
     * to that object show through the getter.
     */
    public LotteryEntryViewLocationEvent(WindowRect entryViewLocation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6795, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, entryViewLocation);
            return;
        }
        this.entryViewLocation = entryViewLocation;
    }
}
