/*
 * Event carrying the live and review watch counts as strings, with getters and a constructor that
 * use redirector id 7634.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateWatchNumEvent {
    public String liveNum;
    public String reviewNum;

    public String getLiveNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7634, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // The count is returned as the exact string given to the constructor. It is not parsed or
        // formatted here.
        return liveNum;
    }

    public String getReviewNum() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7634, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return reviewNum;
    }

    public UpdateWatchNumEvent(String liveNum, String reviewNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7634, (short) 1);
        if (redirector != null) {
            // The two strings follow this in parameter order. If the redirector takes the call,
            // both fields remain null.
            redirector.redirect((short) 1, this, liveNum, reviewNum);
            return;
        }
        this.liveNum = liveNum;
        this.reviewNum = reviewNum;
    }
}
