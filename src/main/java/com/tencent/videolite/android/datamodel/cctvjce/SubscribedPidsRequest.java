/*
 * Holds a list of string ids and an integer type as a JCE struct, read and written under tags 0
 * and 1. Each constructor, the class initializer and both stream methods first ask
 * PatchRedirectCenter for a redirector; when one is returned, the call is handed to it and the
 * local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SubscribedPidsRequest extends JceStruct {
    /**
     * Prototype list whose one String element tells readFrom the element type of tag 0. It is
     * shared by all instances and only passed to the reader, never stored in Pids by this class.
     */
    public static ArrayList<String> cache_Pids;
    public ArrayList<String> Pids;
    public int type;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12536, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_Pids = new ArrayList<>();
            cache_Pids.add("");
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12536, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional. The cast is unchecked and relies on the prototype's String element
        // type.
        this.Pids = (ArrayList) jceInputStream.read(cache_Pids, 0, false);
        // The current type is passed as the fallback, so if tag 1 is absent a default-built
        // instance keeps 0.
        this.type = jceInputStream.read(this.type, 1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12536, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<String> pids = this.Pids;
        // A null list is left out of the stream, so the reader sees tag 0 as absent rather than
        // empty.
        if (pids != null) {
            jceOutputStream.write(pids, 0);
        }
        jceOutputStream.write(this.type, 1);
    }

    public SubscribedPidsRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12536, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.Pids = null;
        this.type = 0;
    }

    public SubscribedPidsRequest(ArrayList<String> pids, int type) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12536, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, pids, type);
            return;
        }
        // Defaults are set before the arguments. A null pids argument therefore stays null, and
        // writeTo then omits tag 0.
        this.Pids = null;
        this.type = 0;
        this.Pids = pids;
        this.type = type;
    }
}
