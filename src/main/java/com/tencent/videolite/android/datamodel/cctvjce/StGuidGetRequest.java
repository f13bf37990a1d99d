/*
 * Carries iMarketid, iPlatform and nUnixtime as JCE tags 0, 1 and 2. All three are written every
 * time, but only the first two are required on read. Every method checks PatchRedirectCenter for a
 * redirector and returns after handing over the call when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class StGuidGetRequest extends JceStruct {
    public int iMarketid;
    public int iPlatform;
    public long nUnixtime;

    public StGuidGetRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12526, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.iMarketid = 0;
        this.iPlatform = 0;
        this.nUnixtime = 0;
    }

    public StGuidGetRequest(int iMarketid, int iPlatform, long nUnixtime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12526, (short) 2);
        if (redirector != null) {
            // The arguments go in an explicit Object array, with the two ints and the long boxed,
            // to fit the redirect call.
            redirector.redirect((short) 2,
                    new Object[]{this, Integer.valueOf(iMarketid), Integer.valueOf(iPlatform), Long.valueOf(nUnixtime)});
            return;
        }
        this.iMarketid = 0;
        this.iPlatform = 0;
        this.nUnixtime = 0;
        this.iMarketid = iMarketid;
        this.iPlatform = iPlatform;
        this.nUnixtime = nUnixtime;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12526, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0, 1 and 2 here must match the tags read back in readFrom, field for field.
        jceOutputStream.write(this.iMarketid, 0);
        jceOutputStream.write(this.iPlatform, 1);
        jceOutputStream.write(this.nUnixtime, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12526, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.iMarketid = jceInputStream.read(this.iMarketid, 0, true);
        this.iPlatform = jceInputStream.read(this.iPlatform, 1, true);
        // nUnixtime is optional on read. When tag 2 is absent, the reader returns the passed
        // current value, so nUnixtime stays unchanged: 0 after the default constructor.
        this.nUnixtime = jceInputStream.read(this.nUnixtime, 2, false);
    }
}
