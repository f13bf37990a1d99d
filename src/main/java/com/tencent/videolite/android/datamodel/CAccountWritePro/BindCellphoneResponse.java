/*
 * Decodes and encodes a result pair as a JCE struct: an int iErrCode under required tag 0 and an
 * optional message string under tag 1. Each method and constructor first defers to the patch
 * redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BindCellphoneResponse extends JceStruct {
    public int iErrCode;
    public String strErrMsg;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11754, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // readFrom fails if tag 0 is missing, so every accepted response carries an error code.
        // The message tag may be absent.
        this.iErrCode = jceInputStream.read(this.iErrCode, 0, true);
        this.strErrMsg = jceInputStream.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11754, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The code is always written, matching the required read. The message is skipped when
        // null.
        jceOutputStream.write(this.iErrCode, 0);
        String strErrMsg = this.strErrMsg;
        if (strErrMsg != null) {
            jceOutputStream.write(strErrMsg, 1);
        }
    }

    public BindCellphoneResponse() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11754, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.iErrCode = 0;
        this.strErrMsg = "";
    }

    public BindCellphoneResponse(int iErrCode, String strErrMsg) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11754, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, Integer.valueOf(iErrCode), strErrMsg);
            return;
        }
        // Defaults are set and then overwritten, so the result holds exactly the arguments given.
        this.iErrCode = 0;
        this.strErrMsg = "";
        this.iErrCode = iErrCode;
        this.strErrMsg = strErrMsg;
    }
}
