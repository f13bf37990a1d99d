/*
 * Carries an error code, an optional error message and a boolean switch state under JCE tags 0 to
 * 2. Every method and constructor checks PatchRedirectCenter for a redirector under key 12076 and
 * skips its own body when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LikeGlobalSwitchResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public boolean state;

    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12076, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // errCode and state are required, so a stream lacking tag 0 or tag 2 fails to decode;
        // errMsg at tag 1 may be absent.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.state = stream.read(this.state, 2, true);
    }

    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12076, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        // Skipping a null errMsg keeps the output readable, since readFrom treats tag 1 as
        // optional. The two primitives are always written.
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
        stream.write(this.state, 2);
    }

    public LikeGlobalSwitchResponse()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12076, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // state defaults to true, unlike the numeric fields that default to 0. The argument
        // constructor applies the same default before the argument replaces it.
        this.state = true;
    }

    public LikeGlobalSwitchResponse(int errCode, String errMsg, boolean state)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12076, (short)2);
        if (redirector != null)
        {
            redirector.redirect((short)2, new Object[] { this, Integer.valueOf(errCode), errMsg, Boolean.valueOf(state) });
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.state = true;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.state = state;
    }
}
