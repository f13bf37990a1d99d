/*
 * Request struct holding one key string, encoded as optional JCE tag 0. The key is null-checked on
 * write and read with required=false, so an instance with a null key serializes with no tags and
 * decodes back without error. Each method first defers to a PatchRedirectCenter redirector when
 * one is registered for its key.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeRedDotPollRequest extends JceStruct{
    public String dataKey;

    public BadgeRedDotPollRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13171, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    public BadgeRedDotPollRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13171, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        this.dataKey = dataKey;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13171, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Unlike the badge id in the detail and exchange requests, this tag is optional, so a
        // stream without tag 0 still decodes.
        this.dataKey = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13171, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }
}
