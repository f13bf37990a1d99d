/*
 * Wraps a single datakey string as JCE tag 0 for a global like switch request. Both stream methods
 * and both constructors defer to a PatchRedirectCenter redirector for key 12075 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LikeGlobalSwitchRequest extends JceStruct {
    public String datakey;

    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12075, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // readString takes no fallback value, so whatever it returns for an absent optional tag
        // replaces datakey instead of the old value being kept.
        this.datakey = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12075, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        // A null datakey is left out of the stream entirely, which readFrom accepts because tag 0
        // is optional.
        if (this.datakey != null) {
            stream.write(this.datakey, 0);
        }
    }

    public LikeGlobalSwitchRequest()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12075, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.datakey = "";
    }

    public LikeGlobalSwitchRequest(String datakey)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12075, (short)2);
        if (redirector != null)
        {
            redirector.redirect((short)2, this, datakey);
            return;
        }
        this.datakey = "";
        this.datakey = datakey;
    }
}
