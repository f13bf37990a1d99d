/*
 * Wraps a single dataKey string as tag 0 of a JCE request; readFrom reads it as optional and
 * writeTo emits it only when it is non-null. Each member first checks PatchRedirectCenter for a
 * redirector under this class's id and its own index, and when one exists the call goes there
 * instead of running the body below.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AllCircleListRequest extends JceStruct {
    public String dataKey;

    public AllCircleListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11822, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The no-arg constructor leaves an empty key, so such a request still writes tag 0; a null
        // key passed to the other constructor writes nothing.
        this.dataKey = "";
    }

    public AllCircleListRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11822, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = dataKey;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11822, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        this.dataKey = iInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11822, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iOutputStream);
            return;
        }
        String dataKey = this.dataKey;
        if (dataKey != null) {
            iOutputStream.write(dataKey, 0);
        }
    }
}
