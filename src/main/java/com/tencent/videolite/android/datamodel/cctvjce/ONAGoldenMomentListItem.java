/*
 * Wraps a single required list of GoldenMomentItem entries at tag 0 and converts it to and from
 * the Jce tagged form. The static initialiser builds a one-element list whose element tells
 * readFrom what type to decode. Every method first lets PatchRedirectCenter take over the call if
 * it returns a redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAGoldenMomentListItem extends JceStruct {
    public static ArrayList<GoldenMomentItem> cache_posterList;
    public ArrayList<GoldenMomentItem> posterList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12266, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Required: if tag 0 is missing, the read fails instead of leaving posterList null.
        this.posterList = (ArrayList)jceInputStream.read(cache_posterList, 0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12266, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        // Always written at tag 0, matching the required read.
        jceOutputStream.write(this.posterList, 0);
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12266, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5);
        } else {
            // The single GoldenMomentItem fixes the element type for the list read.
            cache_posterList = new ArrayList();
            cache_posterList.add(new GoldenMomentItem());
        }
    }

    public ONAGoldenMomentListItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12266, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
            return;
        }
        // Starts with no list; a read or the other constructor supplies one.
        this.posterList = null;
    }

    public ONAGoldenMomentListItem(ArrayList<GoldenMomentItem> posterList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12266, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, this, posterList);
            return;
        }
        // The list reference is kept as passed, so later changes to the caller's list show here.
        this.posterList = null;
        this.posterList = posterList;
    }
}
