/*
 * Carries an error code at required JCE tag 0 and an optional error message at tag 1. readFrom and
 * writeTo use the same tags, and each method first hands off to a PatchRedirectCenter redirector
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VodUploadCompleteResponse extends JceStruct {

    // 错误码
    public int errCode;

    // 错误信息描述
    public String errMsg;

    public VodUploadCompleteResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12670, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
    }

    public VodUploadCompleteResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12670, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12670, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Decoding fails when tag 0 is missing. errMsg is optional and is read with readString,
        // which takes no fallback, so its result replaces the field.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12670, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // A null errMsg leaves tag 1 out of the output. Both constructors start it as an empty
        // string rather than null, so a default response still writes it.
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }

    }

}
