/*
 * A Serializable pair of strings, head and icon, set by the constructor and read through two
 * getters, each of which defers to a redirector when one is found. Both fields are public and
 * non-final, so callers can change them after construction and the getters will return the new
 * values.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class NewsVerticalBean implements Serializable {
    public String head;
    public String icon;

    public String getHead() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7913, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.head;
    }

    public String getIcon() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7913, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.icon;
    }

    public NewsVerticalBean(String head, String icon) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7913, (short) 1);
        if (iPatchRedirector != null) {
            // With a redirector present, neither string is assigned here and both stay null unless
            // the redirector sets them.
            iPatchRedirector.redirect((short) 1, this, head, icon);
        } else {
            this.head = head;
            this.icon = icon;
        }
    }
}
