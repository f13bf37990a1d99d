/*
 * Wraps one dataKey string sent as optional JCE tag 0, and writeTo emits nothing when dataKey is
 * null. Constructors and stream methods hand off to a PatchRedirectCenter redirector under 12510
 * when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SignInConfigRequest extends JceStruct {

    public String dataKey;

    public SignInConfigRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12510, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    /**
     * The "" default is overwritten at once, so passing null leaves dataKey null.
     */
    public SignInConfigRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12510, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        this.dataKey = dataKey;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12510, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.dataKey = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12510, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The null check keeps null out of the stream, while an empty string is still written as
        // tag 0.
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 0);
        }
    }
}
