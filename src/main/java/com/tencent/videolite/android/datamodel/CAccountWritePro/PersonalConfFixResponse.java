/*
 * Holds an error code and message as a JCE struct: readFrom fills the two fields from tags 0 and
 * 1, writeTo emits them under the same tags, and both constructors start from 0 and an empty
 * string. Every method first asks PatchRedirectCenter for a redirector and, when one is returned,
 * hands the call over and skips its own body.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PersonalConfFixResponse extends JceStruct {
    public int errCode;
    public String errMsg;

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11758, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, (Object)this, stream);
        } else {
            // Tag 0 is optional, so when it is absent the current errCode is passed in as the
            // fallback and kept.
            this.errCode = stream.read(this.errCode, 0, false);
            this.errMsg = stream.readString(1, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11758, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, (Object)this, stream);
        } else {
            stream.write(this.errCode, 0);
            // errMsg is only written when non-null, so a null message leaves tag 1 out of the
            // stream.
            if (this.errMsg != null) {
                stream.write(this.errMsg, 1);
            }

        }
    }

    public PersonalConfFixResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11758, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        } else {
            this.errCode = 0;
            this.errMsg = "";
        }
    }

    public PersonalConfFixResponse(int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11758, (short) 2);

        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, errMsg);
        } else {
            // The defaults are overwritten at once by the arguments, so a null errMsg stays null.
            this.errCode = 0;
            this.errMsg = "";
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }
}
