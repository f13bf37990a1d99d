/*
 * Holds per-program authority results: an error code at tag 0 (required), an optional error
 * message at tag 1, and an optional list of TVProgramAuthority entries at tag 2. readFrom decodes
 * the list using cache_programsAuthority, a one-element list built in the static block, as its
 * element-type template. Each element is then read through TVProgramAuthority's own readFrom.
 * writeTo skips errmsg and the list when they are null. All members first check
 * PatchRedirectCenter under key 12563 and hand the call over when a redirector is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVTimeShiftProgramAuthorityResponse extends JceStruct {
    /**
     * Holds one default TVProgramAuthority so the reader knows the element type of the list at tag
     * 2. The shown code never puts response data in it.
     */
    public static ArrayList<TVProgramAuthority> cache_programsAuthority;
    public int errcode;
    public String errmsg;
    public ArrayList<TVProgramAuthority> programsAuthority;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12563, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        // errcode is required, while errmsg and the list are optional, so a response carrying only
        // tag 0 still decodes.
        this.errcode = jceInputStream.read(this.errcode, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.programsAuthority = (ArrayList) jceInputStream.read(cache_programsAuthority, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12563, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        // A default instance writes errcode 0 and an empty errmsg, and omits tag 2 because
        // programsAuthority starts null.
        jceOutputStream.write(this.errcode, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            jceOutputStream.write(errmsg, 1);
        }
        ArrayList<TVProgramAuthority> programsAuthority = this.programsAuthority;
        if (programsAuthority != null) {
            jceOutputStream.write(programsAuthority, 2);
        }
    }

    public TVTimeShiftProgramAuthorityResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12563, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.errcode = 0;
        this.errmsg = "";
        this.programsAuthority = null;
    }

    public TVTimeShiftProgramAuthorityResponse(int errcode, String errmsg, ArrayList<TVProgramAuthority> programsAuthority) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12563, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(errcode), errmsg, programsAuthority);
            return;
        }
        // Defaults come first and the arguments replace them, so a null errmsg or list passed in
        // is dropped from the output by writeTo.
        this.errcode = 0;
        this.errmsg = "";
        this.programsAuthority = null;
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.programsAuthority = programsAuthority;
    }

    static {
        // If this step is redirected, cache_programsAuthority is never created and remains null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12563, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_programsAuthority = new ArrayList<>();
            cache_programsAuthority.add(new TVProgramAuthority());
        }
    }
}
