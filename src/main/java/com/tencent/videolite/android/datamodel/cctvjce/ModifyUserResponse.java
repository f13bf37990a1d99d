/*
 * Holds the reply to a user-profile change as a JCE struct: a required error code under tag 0 and
 * an optional message under tag 1. Each method first checks PatchRedirectCenter; when it supplies
 * a redirector, the method body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 修改用户信息返回包
 */
public final class ModifyUserResponse extends JceStruct {
    public int errCode;
    public String errMsg;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12146, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only errCode is required, so a reply without tag 1 still decodes.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12146, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        // A null errMsg is left out of the output entirely. readFrom accepts that because tag 1 is
        // optional.
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    public ModifyUserResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12146, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
    }

    public ModifyUserResponse(int errCode, String errMsg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12146, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        // Defaults are set first and then replaced by the arguments, so a null errMsg argument
        // stays null and writeTo then skips it.
        this.errCode = 0;
        this.errMsg = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
