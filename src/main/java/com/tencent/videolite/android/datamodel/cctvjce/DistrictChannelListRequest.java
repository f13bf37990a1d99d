/*
 * Wraps one optional district code string as a JCE struct at tag 0, which readFrom decodes and
 * writeTo emits when it is non-null. The constructors and both methods first ask
 * PatchRedirectCenter for a redirector and defer to it when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DistrictChannelListRequest extends JceStruct {
    public String districtCode;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11948, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional, so a stream without it still decodes.
        this.districtCode = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11948, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String districtCode = this.districtCode;
        // A null code writes nothing, and the output then carries no tag 0.
        if (districtCode != null) {
            jceOutputStream.write(districtCode, 0);
        }
    }

    public DistrictChannelListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11948, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // An empty string by default, so a default-built request still writes tag 0.
        this.districtCode = "";
    }

    public DistrictChannelListRequest(String districtCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11948, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, districtCode);
            return;
        }
        this.districtCode = "";
        // The argument replaces the empty default, so passing null leaves the field null.
        this.districtCode = districtCode;
    }
}
