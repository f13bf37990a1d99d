/*
 * Holds a reply with an error code at tag 0, an error message at tag 1 and an encrypted argument
 * string at tag 2, in JCE form. readFrom and writeTo use matching tags, and every member hands
 * control to a patch redirector when one is registered for this class and member index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AiSeeRsaEncryptResponse extends JceStruct {
    public int errcode = 0;
    public String errmsg;
    public String encryptedArgv;

    public AiSeeRsaEncryptResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11821, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Non-null empty defaults mean a freshly built reply writes all three tags.
        this.errmsg = "";
        this.encryptedArgv = "";
    }

    public AiSeeRsaEncryptResponse(int errcode, String errmsg, String encryptedArgv) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11821, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errcode), errmsg, encryptedArgv);
            return;
        }
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.encryptedArgv = encryptedArgv;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11821, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        // errcode is read as required, so input lacking tag 0 cannot decode, while the two strings
        // are optional.
        this.errcode = iInputStream.read(this.errcode, 0, true);
        this.errmsg = iInputStream.readString(1, false);
        this.encryptedArgv = iInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11821, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iOutputStream);
            return;
        }
        // The code is written unconditionally; each string is omitted when null, so a reader then
        // sees that tag as absent.
        iOutputStream.write(this.errcode, 0);
        String errmsg = this.errmsg;
        if (errmsg != null) {
            iOutputStream.write(errmsg, 1);
        }
        String encryptedArgv = this.encryptedArgv;
        if (encryptedArgv != null) {
            iOutputStream.write(encryptedArgv, 2);
        }
    }
}
