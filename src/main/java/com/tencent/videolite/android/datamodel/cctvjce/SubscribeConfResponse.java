/*
 * Response with an int error code, an error message and a jump URL string, read from and written
 * to optional JCE tags 0, 1 and 2. The tag numbers in readFrom and writeTo must stay paired for a
 * peer to decode what this class writes. Every member first checks for a patch redirector and
 * returns early if one handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SubscribeConfResponse extends JceStruct {

    public int errCode;

    public String errMsg;

    public String jumpURL;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // An installed hotfix patch may take over any member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12533, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        // The current errCode is passed as the default, so if tag 0 is absent the value already
        // set remains, which is 0 for a default instance.
        this.errCode = inputStream.read(this.errCode, 0, false);
        this.errMsg = inputStream.readString(1, false);
        this.jumpURL = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12533, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // errCode is always written and the two strings only when non-null, so a response built
        // with null strings writes only tag 0.
        outputStream.write(this.errCode, 0);
        if (null != this.errMsg) {
            outputStream.write(this.errMsg, 1);
        }
        if (null != this.jumpURL) {
            outputStream.write(this.jumpURL, 2);
        }
    }

    public SubscribeConfResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12533, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.jumpURL = "";
    }

    public SubscribeConfResponse(int errCode, String errMsg, String jumpURL) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12533, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), errMsg, jumpURL});
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.jumpURL = jumpURL;
    }
}
