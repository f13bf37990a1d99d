/*
 * Reply holding an error code, an error message and a data string at JCE tags 0 to 2. It needs no
 * static template because it has no nested struct or list. readFrom treats all three tags as
 * optional. writeTo always sends errCode and skips null strings. Every method checks
 * PatchRedirectCenter first and returns early if a redirector takes the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LivePaymentInfoResponse
        extends JceStruct {
    public int errCode;

    public String errMsg;

    public String data;

    public LivePaymentInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12104, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = "";
    }

    public LivePaymentInfoResponse(int errCode, String errMsg, String data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12104, (short) 2);
        if (redirector != null) {
            // This redirect passes its arguments as an explicit Object array, while the other
            // constructors list them one by one.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, data});
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12104, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // All three tags are optional. A missing errCode keeps its current value, which is 0 on a
        // fresh instance.
        this.errCode = stream.read(this.errCode, 0, false);
        this.errMsg = stream.readString(1, false);
        this.data = stream.readString(2, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12104, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // Null strings are left out, so a reader sees tags 1 and 2 as absent.
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
        if (this.data != null) {
            stream.write(this.data, 2);
        }
    }
}
