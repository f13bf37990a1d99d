/*
 * Carries a list of string ids as an optional JCE field under tag 0. A one-element prototype list
 * tells the input stream to decode strings. A null list is left out on write, and every method
 * first hands the call to the patch redirector when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ATMProgramRequest extends JceStruct {
    /**
     * Shared prototype; its single element only marks the element type for decoding.
     */
    public static ArrayList<String> cache_ids;
    public ArrayList<String> ids;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11797, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            (cache_ids = new ArrayList<String>()).add("");
        }
    }

    public ATMProgramRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11797, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A fresh request has no ids, so writing it puts nothing under tag 0.
        ids = null;
    }

    public ATMProgramRequest(ArrayList<String> ids) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11797, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, ids);
            return;
        }
        this.ids = null;
        this.ids = ids;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11797, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as optional, so input without it raises no error.
        this.ids = (ArrayList) jceInputStream.read(cache_ids, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11797, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // When ids is null nothing is written, which gives an empty struct on the wire; readFrom
        // accepts this because tag 0 is optional.
        if (this.ids != null) {
            jceOutputStream.write(this.ids, 0);
        }
    }
}
