/*
 * Holds three report strings, reportEventId, reportKey and reportParams, as optional Jce tags 0, 1
 * and 2; HoverBallConfigResponse and HoverBallInfo nest it and decode it through their static
 * prototypes. Every member first requests a redirector under 12058 and its own index, delegating
 * to it when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class Impression extends JceStruct {
    public String reportEventId;
    public String reportKey;
    public String reportParams;

    public Impression() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12058, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Fields start as empty strings rather than null, so a fresh instance serializes all three
        // tags.
        this.reportEventId = "";
        this.reportKey = "";
        this.reportParams = "";
    }

    public Impression(String reportEventId, String reportKey, String reportParams) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12058, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, reportEventId, reportKey, reportParams);
            return;
        }
        this.reportEventId = "";
        this.reportKey = "";
        this.reportParams = "";
        this.reportEventId = reportEventId;
        this.reportKey = reportKey;
        this.reportParams = reportParams;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12058, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is written only when non-null, so null fields simply vanish from the stream.
        String reportEventId = this.reportEventId;
        if (reportEventId != null) {
            jceOutputStream.write(reportEventId, 0);
        }
        String reportKey = this.reportKey;
        if (reportKey != null) {
            jceOutputStream.write(reportKey, 1);
        }
        String reportParams = this.reportParams;
        if (reportParams != null) {
            jceOutputStream.write(reportParams, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12058, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are optional, so an encoded struct with no fields decodes without error;
        // tags must stay aligned with writeTo.
        this.reportEventId = jceInputStream.readString(0, false);
        this.reportKey = jceInputStream.readString(1, false);
        this.reportParams = jceInputStream.readString(2, false);
    }
}
