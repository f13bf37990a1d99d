/*
 * Wraps one dataKey string as optional JCE tag 0 for a like list request. Each method and
 * constructor first tries a PatchRedirectCenter redirector for key 12079 and returns early if it
 * gets one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LikeListRequest extends JceStruct {
    public String dataKey;

    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12079, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // An absent tag 0 is allowed, and the result of readString replaces dataKey rather than a
        // default being kept.
        this.dataKey = stream.readString(0, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12079, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        // A null dataKey is simply omitted, giving an empty struct body that readFrom still
        // accepts.
        if (this.dataKey != null) {
            stream.write(this.dataKey, 0);
        }
    }

    public LikeListRequest()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12079, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.dataKey = "";
    }

    public LikeListRequest(String dataKey)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12079, (short)2);
        if (redirector != null)
        {
            redirector.redirect((short)2, this, dataKey);
            return;
        }
        // The empty-string default is overwritten at once by the argument, which may be null.
        this.dataKey = "";
        this.dataKey = dataKey;
    }
}
