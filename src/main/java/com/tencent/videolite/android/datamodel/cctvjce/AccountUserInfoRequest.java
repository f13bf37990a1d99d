/*
 * Wraps a single optional string, datakey, as JCE tag 0. readFrom, writeTo and both constructors
 * can each be handed to a PatchRedirectCenter redirector instead of running their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AccountUserInfoRequest extends JceStruct {
    public String datakey;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11804, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // readString takes no fallback, so the empty default is not kept when tag 0 is missing
            // from the stream.
            this.datakey = jceInputStream.readString(0, false);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11804, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null datakey writes nothing and leaves an empty struct, while the no-arg constructor's
        // empty string is still written as tag 0.
        String datakey = this.datakey;
        if (datakey != null) {
            jceOutputStream.write(datakey, 0);
        }
    }

    public AccountUserInfoRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11804, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.datakey = "";
    }

    public AccountUserInfoRequest(String datakey) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11804, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, datakey);
            return;
        }
        this.datakey = "";
        this.datakey = datakey;
    }
}
