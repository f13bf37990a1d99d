/*
 * Carries the reply to an uninterested-content report as an error code and a message, mapped to
 * JCE tags 0 and 1 by readFrom and writeTo. Each constructor and method first asks
 * PatchRedirectCenter for a redirector under this class's key and its own index. When one is
 * returned, the call is passed on and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UninterestedReportResponse extends JceStruct {

    public int errCode;
    public String errMsg;

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12612, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is read as required and tag 1 as optional. The current errCode is the fallback
        // value handed to the read.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12612, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // errMsg is emitted only when it is non-null, matching the optional tag 1 on the read
        // side.
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
    }

    public UninterestedReportResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12612, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
    }

    public UninterestedReportResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12612, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        // These defaults are overwritten at once, so a null errMsg argument is stored as null
        // rather than as the empty string.
        this.errCode = 0;
        this.errMsg = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
