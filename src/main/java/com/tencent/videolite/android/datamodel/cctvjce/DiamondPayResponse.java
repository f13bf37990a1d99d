/*
 * Carries an error code and an optional error message as a JCE struct, with the code at tag 0 and
 * the message at tag 1. readFrom requires the code but not the message, and writeTo mirrors this
 * by always writing the code and writing the message only when it is set. Each constructor and
 * method hands off to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DiamondPayResponse extends JceStruct {
    public int errCode;
    public String errMsg;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11947, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Decoding fails if tag 0 is missing, while a missing tag 1 is tolerated.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11947, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        // A null message is left out of the stream.
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    public DiamondPayResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11947, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The defaults are zero and an empty string until readFrom or the caller sets real values.
        this.errCode = 0;
        this.errMsg = "";
    }

    public DiamondPayResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11947, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // The caller's values replace the defaults, and a null message is kept as null.
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
