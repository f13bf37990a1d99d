/*
 * Holds the reply to a code check and moves it through the JCE stream: an int error_code under tag
 * 0 and a String error_msg under tag 1, both read as required. As in the request types, every
 * method and constructor first checks PatchRedirectCenter under id 11773. When a redirector
 * exists, the call goes to it instead of the body.
 */
package com.tencent.videolite.android.datamodel.authCodeManage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckCodeResponse extends JceStruct {
    public int error_code;
    public String error_msg;

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11773, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        } else {
            this.error_code = jceInputStream.read(this.error_code, 0, true);
            this.error_msg = jceInputStream.readString(1, true);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11773, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Both fields are written without null checks, unlike the optional fields of the request
        // types, so readFrom and writeTo use the same two tags in the same order.
        jceOutputStream.write(this.error_code, 0);
        jceOutputStream.write(this.error_msg, 1);
    }

    public CheckCodeResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11773, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.error_code = 0;
        this.error_msg = "";
    }

    public CheckCodeResponse(int error_code, String error_msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11773, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, error_code, error_msg);
            return;
        }
        // The defaults are set before the arguments overwrite them, so a null error_msg passed
        // here stays null.
        this.error_code = 0;
        this.error_msg = "";
        this.error_code = error_code;
        this.error_msg = error_msg;
    }
}
