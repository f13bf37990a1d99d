/*
 * Carries the single id sent with a portrait live list request and encodes it as JCE tag 0. Every
 * method first checks PatchRedirectCenter for a redirector and hands the call to it when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PortraitLiveListRequest extends JceStruct {
    public String pid;

    public PortraitLiveListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12432, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
    }

    public PortraitLiveListRequest(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12432, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid);
            return;
        }
        this.pid = "";
        this.pid = pid;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12432, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so a stream without it fails to decode instead of leaving pid
        // empty.
        this.pid = jceInputStream.readString(0, true);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12432, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // pid is written unconditionally, unlike the null-checked fields elsewhere, which matches
        // the required read on the other side.
        jceOutputStream.write(this.pid, 0);
    }
}
