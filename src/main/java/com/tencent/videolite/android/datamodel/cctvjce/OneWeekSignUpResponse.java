/*
 * Carries an int errCode and a string errMsg, encoded as JCE tags 0 and 1. errCode is required
 * when reading and always written, while errMsg is optional and omitted when null. Each method
 * defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OneWeekSignUpResponse extends JceStruct {

    public int errCode;
    public String errMsg;

    public OneWeekSignUpResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12405, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
    }

    /**
     * The defaults of 0 and an empty string are replaced by the arguments, so a null errMsg is
     * stored as null.
     */
    public OneWeekSignUpResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12405, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12405, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a response lacking errCode fails to decode. The current errCode is
        // passed in as the fallback value that the read call takes.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12405, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is written unconditionally, which keeps tag 0 present for the required read on
        // the other side.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }
}
