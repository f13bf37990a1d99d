/*
 * Wraps a single boolean flag, showSkip, and converts it to and from JCE form at tag 0. Each
 * method first defers to a redirector with 13348 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FullScreenItem extends JceStruct {
    public boolean showSkip;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13348, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current value is passed in as the default, so an absent tag 0 keeps the flag as it
        // was, which is false for a new object.
        this.showSkip = jceInputStream.read(this.showSkip, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13348, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A primitive has no null case, so tag 0 is always written, including when the flag is
        // false.
        jceOutputStream.write(this.showSkip, 0);
    }

    public FullScreenItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13348, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.showSkip = false;
    }

    public FullScreenItem(boolean showSkip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13348, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, showSkip);
            return;
        }
        this.showSkip = false;
        this.showSkip = showSkip;
    }
}
