/*
 * A request holding a single string key at JCE tag 0. readFrom and writeTo mirror each other, and
 * each one, like the constructors, hands off to a redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveMultiCameraInfoRequest
        extends JceStruct {
    public String dataKey;

    public LiveMultiCameraInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12100, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    public LiveMultiCameraInfoRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12100, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = dataKey;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12100, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Passing true makes tag 0 required, so decoding a stream without it fails instead of
        // leaving dataKey as the empty string.
        this.dataKey = stream.readString(0, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12100, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // The no-arg constructor sets dataKey to the empty string, so a default request still has
        // a value to write at tag 0.
        stream.write(this.dataKey, 0);
    }
}
