/*
 * Holds the reply to a time-shift request: a required error code under tag 0 and optional errMsg
 * and fullPath strings under tags 1 and 2. Reading and writing use the same tags, and null strings
 * are left out on write. Every method defers to a PatchRedirectCenter redirector for this class
 * when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PidTimeShiftResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public String fullPath;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12428, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only tag 0 is marked required; the error code read passes the current field as its
        // default.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.fullPath = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12428, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The error code is always written, and each string only when non-null, so an object
        // holding a null fullPath encodes just tags 0 and 1.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        String fullPath = this.fullPath;
        if (fullPath != null) {
            jceOutputStream.write(fullPath, 2);
        }
    }

    public PidTimeShiftResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.fullPath = "";
    }

    /**
     * The arguments are stored as given after the defaults are set.
     */
    public PidTimeShiftResponse(int errCode, String errMsg, String fullPath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12428, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, fullPath});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.fullPath = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.fullPath = fullPath;
    }
}
