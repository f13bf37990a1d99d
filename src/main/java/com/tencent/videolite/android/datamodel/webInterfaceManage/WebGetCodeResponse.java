/*
 * Response message carrying an error code, an error message and a data string, serialized by
 * JceStruct as tags 0, 1 and 2 in that order. writeTo and readFrom use the same tag numbers, so a
 * response written by one is read back field for field by the other. Each method hands the call to
 * a PatchRedirectCenter redirector when one is returned and otherwise runs its own body.
 */
package com.tencent.videolite.android.datamodel.webInterfaceManage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class WebGetCodeResponse extends JceStruct {

    public int errCode;
    public String errMsg;
    public String data;
    public WebGetCodeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12695, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = "";
    }
    /**
     * Defaults are assigned first and then overwritten by the arguments, so passing null for
     * errMsg or data leaves that field null.
     */
    public WebGetCodeResponse(int errCode, String errMsg, String data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12695, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, data});
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.data = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12695, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is marked required, unlike the two optional string tags, and the current errCode
        // is passed as the default value for the read.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.errMsg = jceInputStream.readString(1, false);
        this.data = jceInputStream.readString(2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12695, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode is always written because an int cannot be null, while a null string is left out
        // of the stream.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        String data = this.data;
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
    }
}
