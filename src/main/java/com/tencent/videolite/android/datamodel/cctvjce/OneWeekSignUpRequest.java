/*
 * Wraps a single dataKey string and serializes it as optional JCE tag 0, so a null key is simply
 * not written. Each constructor and the read and write methods hand control to a
 * PatchRedirectCenter redirector when one is returned, and otherwise run their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class OneWeekSignUpRequest extends JceStruct {

    public String dataKey; //用户信息

    public OneWeekSignUpRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12404, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    /**
     * The empty default is overwritten at once, so the key is exactly the argument, null included.
     */
    public OneWeekSignUpRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12404, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        this.dataKey = dataKey;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12404, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Optional read: a stream without tag 0 does not fail.
        this.dataKey = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12404, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String dataKey = this.dataKey;
        // Skipping a null key leaves tag 0 out, which the optional read above tolerates.
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 0);
        }
    }
}
