/*
 * Jce-serialisable request carrying one clientID string at tag 0; readFrom reads it as required
 * and writeTo writes it with no null check. Both constructors and both methods defer to a
 * PatchRedirectCenter redirector under id 10588 when one is returned.
 */
package com.tencent.videolite.android.business.belmevo.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetWSAuthCodeRequest extends JceStruct {
    public String clientID;

    public GetWSAuthCodeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10588, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults to a non-null string, so writeTo, which has no null check, can serialise a
        // request built with the default constructor.
        clientID = "";
    }

    public GetWSAuthCodeRequest(String clientID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10588, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, clientID);
            return;
        }
        this.clientID = clientID;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10588, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The required flag is true here, so the input must carry tag 0.
        clientID = jceInputStream.readString(0, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10588, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(clientID, 0);
    }
}
