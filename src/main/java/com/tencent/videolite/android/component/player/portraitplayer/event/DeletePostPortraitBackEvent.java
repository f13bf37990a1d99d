/*
 * Carries one video id string, which the constructor sets and getVid reads back. Both first look
 * up a redirector and, if one exists, let it do the work instead.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DeletePostPortraitBackEvent {
    public String vid;

    public String getVid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7909, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.vid;
    }

    public DeletePostPortraitBackEvent(String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7909, (short) 1);
        if (iPatchRedirector != null) {
            // When construction is redirected, vid is not assigned here and stays null unless the
            // redirector sets it.
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) vid);
        } else {
            this.vid = vid;
        }
    }
}
