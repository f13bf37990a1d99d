/*
 * Wraps a single optional string token as a JCE struct at tag 0, and readFrom and writeTo convert
 * it to and from the tagged stream. The constructors and both methods first check
 * PatchRedirectCenter, and they defer to a returned redirector instead of running their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DevReportRequest extends JceStruct {
    public String xgToken;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11941, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The tag is optional, so a stream without tag 0 is still accepted.
        this.xgToken = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11941, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String xgToken = this.xgToken;
        // A null token writes nothing, which leaves tag 0 absent from the output.
        if (xgToken != null) {
            jceOutputStream.write(xgToken, 0);
        }
    }

    public DevReportRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11941, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.xgToken = "";
    }

    public DevReportRequest(String xgToken) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11941, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, xgToken);
            return;
        }
        // The empty default is replaced right away, so passing null leaves the field null.
        this.xgToken = "";
        this.xgToken = xgToken;
    }
}
