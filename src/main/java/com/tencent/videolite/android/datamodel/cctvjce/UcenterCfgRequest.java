/*
 * Sends a single optional dataKey string under JCE tag 0. readFrom and writeTo mirror each other,
 * and both defer to a redirector under class id 12608 when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UcenterCfgRequest extends JceStruct {

    public String dataKey;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12608, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional, so a stream without it still decodes.
        this.dataKey = jceInputStream.readString(0, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12608, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null key leaves tag 0 out, producing an encoded struct with no fields.
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }


    public UcenterCfgRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12608, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Starts as an empty string, which is non-null and therefore written by writeTo.
        this.dataKey = "";
    }


    public UcenterCfgRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12608, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        // The argument replaces the empty default unchanged, including null.
        this.dataKey = "";
        this.dataKey = dataKey;
    }
}
