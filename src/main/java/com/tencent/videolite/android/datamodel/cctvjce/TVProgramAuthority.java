/*
 * Holds one program id and a flag saying whether it is authorized, and converts them to and from
 * JCE tagged fields: tag 0 is the id and tag 1 is the flag. Each method first asks
 * PatchRedirectCenter for a redirector under key 12559 and a per-method index. When one is
 * returned, the call goes to it and the local body is skipped, so in that case no field defaults
 * are set. Instances are the element type of the authority list in
 * TVTimeShiftProgramAuthorityResponse.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVProgramAuthority extends JceStruct {
    public String id;
    public boolean authority;

    /**
     * Both tags are read as optional. The flag read passes the current value, so an absent tag 1
     * leaves it as it was, for example true from the no-arg constructor.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12559, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.id = jceInputStream.readString(0, false);
        this.authority = jceInputStream.read(this.authority, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12559, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        String id = this.id;
        // A null id is left out of the stream rather than written, while the flag at tag 1 is
        // written unconditionally.
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        jceOutputStream.write(this.authority, 1);
    }

    public TVProgramAuthority() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12559, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.id = "";
        this.authority = true;
    }

    public TVProgramAuthority(String id, boolean authority) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12559, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) id, Boolean.valueOf(authority));
            return;
        }
        // Defaults are set first and then overwritten by the arguments, so a null id argument is
        // stored as null and later omitted by writeTo.
        this.id = "";
        this.authority = true;
        this.id = id;
        this.authority = authority;
    }
}
