/*
 * Holds the reply to a code request as error_code (int, tag 0) and error_msg (String, tag 1) and
 * moves both through the JCE stream, with the same layout as CheckCodeResponse. Every method and
 * constructor checks PatchRedirectCenter under id 11775 and lets a returned redirector run in
 * place of its body.
 */
package com.tencent.videolite.android.datamodel.authCodeManage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetCodeResponse extends JceStruct {
    public int error_code;
    public String error_msg;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11775, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            // Both tags are read as required, and writeTo emits them unconditionally in the same
            // order.
            this.error_code = jceInputStream.read(this.error_code, 0, true);
            this.error_msg = jceInputStream.readString(1, true);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11775, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.error_code, 0);
        jceOutputStream.write(this.error_msg, 1);
    }

    public GetCodeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11775, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A default response has error_code 0 and an empty message.
        this.error_code = 0;
        this.error_msg = "";
    }

    public GetCodeResponse(int error_code, String error_msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11775, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, error_code, error_msg);
            return;
        }
        // The defaults are assigned first and then replaced by the arguments, so a null error_msg
        // passed here stays null.
        this.error_code = 0;
        this.error_msg = "";
        this.error_code = error_code;
        this.error_msg = error_msg;
    }
}
