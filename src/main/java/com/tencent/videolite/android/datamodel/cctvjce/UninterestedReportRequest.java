/*
 * Wraps one optional reportParams string under JCE tag 0, with readFrom and writeTo as mirror
 * images. Every entry point defers to a redirector under class id 12611 when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UninterestedReportRequest extends JceStruct {

    public String reportParams;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12611, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional, so decoding a stream without it does not throw.
        this.reportParams = jceInputStream.readString(0, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12611, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null value skips the tag, so the encoded struct is empty.
        String reportParams = this.reportParams;
        if (reportParams != null) {
            jceOutputStream.write(reportParams, 0);
        }
    }


    public UninterestedReportRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12611, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The default is an empty string rather than null, so a fresh request still writes tag 0.
        this.reportParams = "";
    }


    public UninterestedReportRequest(String reportParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12611, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, reportParams);
            return;
        }
        // The argument overwrites the default as given, so passing null makes writeTo emit
        // nothing.
        this.reportParams = "";
        this.reportParams = reportParams;
    }
}
