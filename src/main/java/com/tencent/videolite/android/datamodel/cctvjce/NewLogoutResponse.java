/*
 * Holds a logout result as an error code under JCE tag 0 and an optional message under tag 1. A
 * PatchRedirectCenter redirector takes over any member it is registered for.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewLogoutResponse extends JceStruct {

    public NewLogoutResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12177, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        errCode = 0;
        strErrMsg = "";
    }

    public NewLogoutResponse(int errCode, String strErrMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12177, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, strErrMsg);
            return;
        }
        this.errCode = 0;
        this.strErrMsg = "";
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12177, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Reading requires tag 0, while the message tag is optional.
        errCode = stream.read(errCode, 0, true);
        strErrMsg = stream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12177, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(errCode, 0);
        // Both constructors start strErrMsg as an empty string. The message is therefore omitted
        // only when a caller passes or assigns null.
        if (strErrMsg != null)
            stream.write(strErrMsg, 1);
    }

    public int errCode;
    public String strErrMsg;
}
