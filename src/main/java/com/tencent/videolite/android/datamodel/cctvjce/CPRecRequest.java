/*
 * Wraps a single dataKey string as required JCE tag 0, read and written with the same tag. Both
 * constructors and both stream methods first ask PatchRedirectCenter for a redirector under this
 * class's id, and hand off to it if one exists. There are no static template fields, since a
 * string needs none.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CPRecRequest extends JceStruct {
    public String dataKey;

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11853, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.dataKey = stream.readString(0, true);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11853, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Written without a null check because readFrom treats tag 0 as required; a stream that
        // lacks it fails to decode.
        stream.write(this.dataKey, 0);
    }

    public CPRecRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11853, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
    }

    public CPRecRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11853, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = "";
        this.dataKey = dataKey;
    }
}
