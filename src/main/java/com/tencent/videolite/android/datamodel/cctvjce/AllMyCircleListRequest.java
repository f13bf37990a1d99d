/*
 * Sends one dataKey string as tag 0 of a JCE request, decoded as optional by readFrom and encoded
 * by writeTo only when set. Every constructor and method asks PatchRedirectCenter for a redirector
 * keyed by this class's id and its own index; if one is returned, it takes the call and the local
 * body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AllMyCircleListRequest extends JceStruct {
    public String dataKey;

    public AllMyCircleListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11824, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // An empty, non-null default means a request built without arguments still emits tag 0.
        this.dataKey = "";
    }

    public AllMyCircleListRequest(String dataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11824, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }
        this.dataKey = dataKey;
    }

    public void readFrom(JceInputStream iInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11824, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iInputStream);
            return;
        }
        // If tag 0 is missing, whatever the stream returns for an absent string replaces any key
        // already set.
        this.dataKey = iInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream iOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11824, (short) 3);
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
