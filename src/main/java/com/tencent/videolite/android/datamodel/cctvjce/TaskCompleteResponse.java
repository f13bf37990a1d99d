/*
 * Holds a result code and an error message as a JCE struct. It has the same redirector-first
 * structure as the other structs here: when PatchRedirectCenter returns a redirector for a member,
 * that member's local body is skipped. retCode travels under tag 0 and errMsg under tag 1.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TaskCompleteResponse extends JceStruct {

    public String errMsg;
    public int retCode;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12575, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
        } else {
            // retCode is read with isRequire true, so a stream without tag 0 fails to decode
            // instead of leaving retCode at its default of 0.
            this.retCode = jceInputStream.read(this.retCode, 0, true);
            // errMsg is optional, and its absence leaves the field null rather than the empty
            // string.
            this.errMsg = jceInputStream.readString(1, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12575, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
            return;
        }
        // retCode is always written because it is a primitive, which keeps tag 0 present for the
        // required read.
        jceOutputStream.write(this.retCode, 0);
        // A null errMsg is skipped, so the encoded message then carries only tag 0.
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
    }

    public TaskCompleteResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12575, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            this.retCode = 0;
            this.errMsg = "";
        }
    }

    public TaskCompleteResponse(int retCode, String errMsg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12575, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    this, retCode, errMsg);
            return;
        }
        // The defaults are assigned first and then overwritten by the arguments, so the final
        // state is exactly what the caller passed.
        this.retCode = 0;
        this.errMsg = "";
        this.retCode = retCode;
        this.errMsg = errMsg;
    }
}
