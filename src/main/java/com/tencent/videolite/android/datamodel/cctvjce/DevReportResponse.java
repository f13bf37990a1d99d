/*
 * Carries a result code and an optional message as a JCE struct, with the code at tag 0 and the
 * message at tag 1. writeTo and readFrom use the same tag numbers, so one side's output is the
 * other side's input. Each constructor and method defers to a PatchRedirectCenter redirector when
 * one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DevReportResponse extends JceStruct {
    public int errCode;
    public String errMsg;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11942, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // errCode is required, so decoding fails without tag 0. errMsg may be missing.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11942, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The code is always written. The message is written only when it is non-null.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    public DevReportResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11942, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Zero and an empty string are the starting values before readFrom fills the object.
        this.errCode = 0;
        this.errMsg = "";
    }

    public DevReportResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11942, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // The caller's values replace the defaults just set, including a null message.
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
