/*
 * Carries one int, playerErrorCode, as tag 0 of a JCE struct, and readFrom and writeTo move it
 * between the object and JCE streams. Each method and constructor first asks PatchRedirectCenter
 * for a redirector under this class's key and its own member index. When one is returned, the call
 * and its arguments go to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AccountPlayPermissionRequest extends JceStruct {
    public int playerErrorCode;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11801, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Tag 0 is optional and the current value is passed as the fallback, so a stream
            // without tag 0 leaves playerErrorCode unchanged, which is 0 after the no-arg
            // constructor.
            this.playerErrorCode = jceInputStream.read(this.playerErrorCode, 0, false);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11801, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
        } else {
            // Always written, even when zero, since an int field has no absent state to skip.
            jceOutputStream.write(this.playerErrorCode, 0);
        }
    }

    public AccountPlayPermissionRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11801, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        } else {
            this.playerErrorCode = 0;
        }
    }

    public AccountPlayPermissionRequest(int playerErrorCode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11801, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(playerErrorCode));
            return;
        }
        this.playerErrorCode = 0;
        this.playerErrorCode = playerErrorCode;
    }
}
