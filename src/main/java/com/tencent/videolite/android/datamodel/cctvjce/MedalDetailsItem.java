/*
 * Carries one medal detail entry (an icon string, a DecorPoster and a share Action) and reads or
 * writes it on a JCE stream at tags 0, 1 and 2. The static block builds the struct templates that
 * readFrom needs, and every member defers to a patch redirect handler when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalDetailsItem extends JceStruct {
    /**
     * Type templates for tags 1 and 2, created once per class and shared by all instances.
     */
    public static DecorPoster cache_poster;
    public static Action cache_shareAction;
    public String medalIcon;
    public DecorPoster poster;
    public Action shareAction;

    public MedalDetailsItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12134, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Only medalIcon starts non-null, so a default instance writes just tag 0.
        this.medalIcon = "";
        this.poster = null;
        this.shareAction = null;
    }

    public MedalDetailsItem(String medalIcon, DecorPoster poster, Action shareAction) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12134, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, medalIcon, poster, shareAction);
            return;
        }
        this.medalIcon = medalIcon;
        this.poster = poster;
        this.shareAction = shareAction;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12134, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.medalIcon = stream.readString(0, false);
        // Tags must match those in writeTo; changing a number here alone would make this side read
        // a different field than the other side wrote.
        this.poster = (DecorPoster)stream.read(cache_poster, 1, false);
        this.shareAction = (Action)stream.read(cache_shareAction, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12134, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (this.medalIcon != null) {
            stream.write(this.medalIcon, 0);
        }

        if (this.poster != null) {
            stream.write(this.poster, 1);
        }

        // A null shareAction is skipped, leaving tag 2 absent from the output.
        if (this.shareAction != null) {
            stream.write(this.shareAction, 2);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12134, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_shareAction = new Action();
        }
    }
}
