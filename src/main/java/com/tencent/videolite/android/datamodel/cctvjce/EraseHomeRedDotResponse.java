/*
 * Reply holding an int error code at JCE tag 0 and an optional error message at tag 1, written and
 * read in the same tag order.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class EraseHomeRedDotResponse extends JceStruct {
    public EraseHomeRedDotResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11956, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errcode = 0;
        this.errmsg = "";
    }

    public EraseHomeRedDotResponse(int errcode, String errmsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11956, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errcode, errmsg);
            return;
        }
        // The defaults are overwritten at once by the arguments, so a null errmsg leaves the field
        // null.
        this.errcode = 0;
        this.errmsg = "";
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int errcode;
    public String errmsg;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11956, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // errcode is always written; errmsg is written only when non-null.
        stream.write(this.errcode, 0);
        String message = this.errmsg;
        if (message != null) {
            stream.write(message, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11956, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The current errcode is passed as the type hint, and a missing tag 0 makes the read fail.
        // Tag 1 may be absent.
        this.errcode = stream.read(this.errcode, 0, true);
        this.errmsg = stream.readString(1, false);
    }
}
