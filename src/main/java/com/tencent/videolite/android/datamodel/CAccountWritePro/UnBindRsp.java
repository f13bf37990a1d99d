/*
 * Error code and optional message carried as a JCE struct under tags 0 and 1. Each method hands
 * the call to a PatchRedirectCenter redirector when one is returned and otherwise runs its own
 * body.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class UnBindRsp extends JceStruct {
    public int iErrCode;
    public String strErrMsg;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11765, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, (Object)this, stream);
        } else {
            // Unlike PersonalConfFixResponse, which has the same two fields, the code here is
            // required, so a stream without tag 0 fails to decode.
            this.iErrCode = stream.read(this.iErrCode, 0, true);
            this.strErrMsg = stream.readString(1, false);
        }
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11765, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, (Object)this, stream);
        } else {
            stream.write(this.iErrCode, 0);
            // A null message is left out of the stream instead of being written.
            if (this.strErrMsg != null) {
                stream.write(this.strErrMsg, 1);
            }

        }
    }

    public UnBindRsp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11765, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this);
        } else {
            this.iErrCode = 0;
            this.strErrMsg = "";

        }
    }

    public UnBindRsp(int iErrCode, String strErrMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11765, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, iErrCode, strErrMsg);
        } else {
            // Defaults are replaced at once by the arguments, so new UnBindRsp(0, null) leaves
            // strErrMsg null.
            this.iErrCode = 0;
            this.strErrMsg = "";
            this.iErrCode = iErrCode;
            this.strErrMsg = strErrMsg;
        }
    }

}
