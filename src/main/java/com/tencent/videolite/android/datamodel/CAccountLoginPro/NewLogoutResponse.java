/*
 * Holds a logout reply with a required result code at JCE tag 0 and an optional message at tag 1,
 * and moves it to and from a tagged stream, deferring to a patch redirector when one is present.
 */
package com.tencent.videolite.android.datamodel.CAccountLoginPro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewLogoutResponse extends JceStruct {
    public int errCode;
    public String strErrMsg;

    public NewLogoutResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11747, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.strErrMsg = "";
    }

    public NewLogoutResponse(int errCode, String strErrMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11747, (short) 2);
        if (redirector != null) {
            // errCode is boxed here by autoboxing rather than an explicit Integer.valueOf, which
            // yields the same boxed Integer.
            redirector.redirect((short) 2, this, errCode, strErrMsg);
            return;
        }
        this.errCode = 0;
        this.strErrMsg = "";
        this.errCode = errCode;
        this.strErrMsg = strErrMsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11747, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // tag 0 is read as required, so a stream without it cannot be decoded; the message is
        // optional.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.strErrMsg = jceInputStream.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11747, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null message is skipped, so the output then holds only tag 0.
        jceOutputStream.write(this.errCode, 0);
        String strErrMsg = this.strErrMsg;
        if (strErrMsg != null) {
            jceOutputStream.write(strErrMsg, 1);
        }
    }
}
