/*
 * Holds a single client ID string and maps it to JCE tag 0 in both directions, so a request
 * written by writeTo can be read back by readFrom. Each method hands off to a redirector when
 * PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.ws;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetWSAuthCodeRequest extends JceStruct {
    public String clientID;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14132, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, so a stream without it fails to decode instead of leaving the
        // field untouched.
        this.clientID = jceInputStream.readString(0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14132, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.clientID, 0);
    }

    public GetWSAuthCodeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14132, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults to the empty string, so a freshly built request already has a non-null ID to
        // write.
        this.clientID = "";
    }

    public GetWSAuthCodeRequest(String clientID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14132, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, clientID);
            return;
        }
        // The empty-string default is replaced straight away by the argument, so the final value
        // is whatever the caller passed, null included.
        this.clientID = "";
        this.clientID = clientID;
    }
}
