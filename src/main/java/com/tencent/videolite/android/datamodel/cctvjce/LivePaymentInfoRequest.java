/*
 * A request carrying one optional string, pid, at JCE tag 0. readFrom and writeTo mirror each
 * other, and each one, like the constructors, hands off to a redirector when PatchRedirectCenter
 * returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LivePaymentInfoRequest
        extends JceStruct {
    public String pid;

    public LivePaymentInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12103, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.pid = "";
    }

    public LivePaymentInfoRequest(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12103, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid);
            return;
        }
        this.pid = pid;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12103, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Passing false makes tag 0 optional, unlike the key fields of LiveMultiCameraInfoRequest
        // and LivePollRequest, which are read as required.
        this.pid = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12103, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // When pid is null, nothing is written, and the struct has no fields in the stream.
        if (this.pid != null) {
            stream.write(this.pid, 0);
        }
    }
}
