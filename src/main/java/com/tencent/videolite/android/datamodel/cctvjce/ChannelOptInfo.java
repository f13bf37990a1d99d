/*
 * Pairs a logo string with an Action and serializes them as JCE tags 0 and 1, both optional. Each
 * method and the static block first look up a redirector under class id 13219 and skip their own
 * body when one is returned. readFrom relies on the static cache_action prototype to know what
 * struct type tag 1 holds.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelOptInfo extends JceStruct {
    public static Action cache_action;
    public String logo;
    public Action action;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13219, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // A default Action instance that readFrom passes as the type sample for tag 1; it is
            // shared across all instances.
            cache_action = new Action();
        }
    }

    public ChannelOptInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13219, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.logo = "";
        // action starts null, so writeTo omits tag 1 until one is assigned.
        this.action = null;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13219, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.logo = _is.readString(0, false);
        this.action = (Action) _is.read(cache_action, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13219, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Each field is written only when non-null, so a default instance writes just tag 0 with
        // the empty logo.
        if (this.logo != null) {
            _os.write(this.logo, 0);
        }
        if (this.action != null) {
            _os.write(this.action, 1);
        }
    }

    public ChannelOptInfo(String logo, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13219, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, logo, action);
            return;
        }
        this.logo = logo;
        this.action = action;
    }
}
