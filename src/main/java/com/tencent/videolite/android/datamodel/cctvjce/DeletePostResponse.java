/*
 * Holds the result of a post deletion as an error code and message, mapped to JCE tags 0 and 1.
 * readFrom and writeTo use the same tags, so a written response reads back into the matching
 * fields. Both methods, like the constructors, defer wholly to a redirector when the redirect
 * center supplies one for this class id and member index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DeletePostResponse extends JceStruct {
    public int errCode;
    public String errMsg;

    public DeletePostResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11932, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
    }

    public DeletePostResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11932, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        // These defaults are overwritten right away, so a null errMsg argument leaves the field
        // null, and writeTo then omits tag 1.
        this.errCode = 0;
        this.errMsg = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11932, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The current errCode is passed as the value to fall back on; tag 0 is required, while the
        // message at tag 1 is optional.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11932, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            stream.write(errMsg, 1);
        }
    }
}
