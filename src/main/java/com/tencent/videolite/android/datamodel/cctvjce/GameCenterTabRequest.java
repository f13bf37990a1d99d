/*
 * Wraps a single dataKey string as JCE tag 0. The string is read without being required and is
 * written only when present. Both stream methods and both constructors first look up a redirector
 * and, if one is returned, hand the call to it and skip the local code.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameCenterTabRequest extends JceStruct {

    public String dataKey;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11987, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // The tag is optional, so a stream without tag 0 still decodes without error.
        this.dataKey = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11987, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // A null key writes nothing at all, so the receiver sees no tag 0.
        if (null != this.dataKey) {
            jceOutputStream.write(this.dataKey, 0);
        }
    }

    public GameCenterTabRequest() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11987, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // The default is "" rather than null, so a default request still writes tag 0.
        this.dataKey = "";
    }

    public GameCenterTabRequest(String dataKey) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11987, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey);
            return;
        }

        this.dataKey = "";
        // The empty default is replaced by the argument, and a null argument is kept as null and
        // left out of writeTo.
        this.dataKey = dataKey;
    }
}
