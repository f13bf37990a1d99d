/*
 * Wraps one string that is required as JCE tag 0 when read and is written on every call to
 * writeTo. A redirector from PatchRedirectCenter, when present, takes over any method.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MyAllFollowRequest extends JceStruct {
    public String dataKey;

    public MyAllFollowRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12157, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    /**
     * The argument replaces the empty-string default unchanged, so null can be stored here.
     */
    public MyAllFollowRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12157, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        this.dataKey = dataKey;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12157, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is marked required here, unlike the single-string poll request, where the same tag
        // is optional.
        this.dataKey = jceInputStream.readString(0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12157, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written without a null check, matching the required read of tag 0.
        jceOutputStream.write(this.dataKey, 0);
    }
}
