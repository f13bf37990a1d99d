/*
 * Request message holding a single pid string at JCE tag 0, which readFrom treats as required and
 * writeTo emits without a null check; each method and constructor first defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ScreenLiveListRequest extends JceStruct {

    public String pid;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12469, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, so a stream without it makes decoding fail rather than leaving pid
        // null.
        this.pid = jceInputStream.readString(0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12469, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.pid, 0);
    }

    public ScreenLiveListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12469, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // An empty default means a request built with no arguments still writes tag 0.
        this.pid = "";
    }

    public ScreenLiveListRequest(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12469, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid);
            return;
        }
        // The empty default is immediately replaced by the argument, so a null pid passed here
        // reaches writeTo unchanged.
        this.pid = "";
        this.pid = pid;
    }
}
