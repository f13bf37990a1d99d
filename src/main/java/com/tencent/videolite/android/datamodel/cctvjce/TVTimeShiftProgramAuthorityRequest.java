/*
 * Carries a pid, a list of program ids and an optional sid as JCE tags 0 (pid), 1 (programIds) and
 * 2 (sid). readFrom requires tags 0 and 1 and treats sid as optional. writeTo matches this by
 * writing pid and programIds unconditionally and sid only when it is non-null. The static block
 * seeds cache_programIds with one empty string so the reader can decode tag 1 as a list of
 * strings. All members defer to a PatchRedirectCenter redirector under key 12562 when one is
 * present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVTimeShiftProgramAuthorityRequest extends JceStruct {
    /**
     * A one-element template list used only when reading tag 1. Its single entry tells the stream
     * that the list elements are strings.
     */
    public static ArrayList<String> cache_programIds;
    public String pid;
    public ArrayList<String> programIds;
    public String sid;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12562, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // pid and the id list are both marked required, so the stream treats a missing tag 0 or
        // tag 1 as an error.
        this.pid = jceInputStream.readString(0, true);
        this.programIds = (ArrayList) jceInputStream.read(cache_programIds, 1, true);
        this.sid = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12562, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        // pid and programIds are written with no null check. The no-arg constructor leaves
        // programIds null, so callers set it before calling writeTo.
        jceOutputStream.write(this.pid, 0);
        jceOutputStream.write(this.programIds, 1);
        String sid = this.sid;
        if (sid != null) {
            jceOutputStream.write(sid, 2);
        }
    }

    public TVTimeShiftProgramAuthorityRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12562, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.pid = "";
        this.programIds = null;
        this.sid = "";
    }

    public TVTimeShiftProgramAuthorityRequest(String pid, ArrayList<String> programIds, String sid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12562, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, pid, programIds, sid);
            return;
        }
        // Defaults are set and then overwritten by the arguments, so whatever the caller passes,
        // including null, is what writeTo will see.
        this.pid = "";
        this.programIds = null;
        this.sid = "";
        this.pid = pid;
        this.programIds = programIds;
        this.sid = sid;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12562, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // This is reached only when class initialization is not redirected. Otherwise
            // cache_programIds stays null.
            cache_programIds = new ArrayList<>();
            cache_programIds.add("");
        }
    }
}
