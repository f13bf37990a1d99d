/*
 * Pairs a small-image string with a large-image string, lagerImageStr, and serializes them as
 * optional Jce tags 0 and 1. writeTo skips a null field and readFrom accepts either tag missing,
 * so the two methods must keep the same tag for each field. Every member first looks for a
 * redirector under 12056 and its own index and delegates when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ImageComment extends JceStruct {
    public String lagerImageStr;
    public String smallImageStr;

    public ImageComment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12056, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.smallImageStr = "";
        this.lagerImageStr = "";
    }

    public ImageComment(String smallImageStr, String lagerImageStr) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12056, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, smallImageStr, lagerImageStr);
            return;
        }
        this.smallImageStr = "";
        this.lagerImageStr = "";
        // The arguments replace the empty defaults as given, including null.
        this.smallImageStr = smallImageStr;
        this.lagerImageStr = lagerImageStr;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12056, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String smallImageStr = this.smallImageStr;
        if (smallImageStr != null) {
            jceOutputStream.write(smallImageStr, 0);
        }
        String lagerImageStr = this.lagerImageStr;
        if (lagerImageStr != null) {
            jceOutputStream.write(lagerImageStr, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12056, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 goes into smallImageStr and tag 1 into lagerImageStr, mirroring writeTo; swapping
        // them would exchange the two images on a round trip.
        this.smallImageStr = jceInputStream.readString(0, false);
        this.lagerImageStr = jceInputStream.readString(1, false);
    }
}
