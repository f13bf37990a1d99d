/*
 * Wraps a single optional string, datakey, as a JCE struct stored under tag 0. Each method and
 * constructor first checks PatchRedirectCenter under class id 11828 and returns early when a
 * redirector handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AppStartupConfigRequest extends JceStruct {
    public String datakey;

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11828, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // Optional read, so a stream without tag 0 still decodes without error.
        this.datakey = stream.readString(0, false);

    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11828, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // A null datakey writes nothing, while the default empty string is written as tag 0.
        if (null != this.datakey) {
            stream.write(this.datakey, 0);
        }

    }

    public AppStartupConfigRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11828, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.datakey = "";

    }

    public AppStartupConfigRequest(String datakey) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11828, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, datakey);
            return;
        }

        // Replaced at once by the argument, which may be null.
        this.datakey = "";
        this.datakey = datakey;
    }
}
