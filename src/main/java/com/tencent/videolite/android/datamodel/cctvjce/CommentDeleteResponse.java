/*
 * Reply to a comment delete, holding only an error code at tag 0 and a message at tag 1. Both are
 * required on read and always written. As with the neighbouring structs, each method first hands
 * off to a PatchRedirectCenter redirector when one exists for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommentDeleteResponse extends JceStruct {
    public int errCode;
    public String errMsg;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11898, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode passes its current value to the reader, but because the tag is required, a
        // missing tag fails the read rather than keeping that value.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11898, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // errMsg has no null guard here, so it must be set before writing.
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
    }

    public CommentDeleteResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11898, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
    }

    public CommentDeleteResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11898, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        // A null errMsg argument replaces the empty default and must be set again before writeTo.
        this.errCode = 0;
        this.errMsg = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
