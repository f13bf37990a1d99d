/*
 * Holds a single dataKey string and serializes it as optional JCE tag 0. writeTo emits the tag
 * only when dataKey is non-null, and readFrom reads it back as optional. As in the other classes
 * here, each method first defers to a patch redirector when one is present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LoginNoticeRequest extends JceStruct {
    public String dataKey;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12118, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as optional, so a missing tag does not fail the read.
        this.dataKey = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12118, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String dataKey = this.dataKey;
        // A null dataKey writes nothing, so the receiver sees tag 0 as absent, not as an empty
        // string.
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }

    public LoginNoticeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12118, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    public LoginNoticeRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12118, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        // The empty default is overwritten on the next line, so a null argument leaves dataKey
        // null.
        this.dataKey = "";
        this.dataKey = dataKey;
    }
}
