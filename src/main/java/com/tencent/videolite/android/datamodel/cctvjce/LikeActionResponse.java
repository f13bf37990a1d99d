/*
 * Carries the result of a like action: an integer error code and message, plus the id, type and
 * state of the item, stored under JCE tags 0 to 4. Reading requires tags 0 to 3 and treats state
 * at tag 4 as optional; writing emits all five in the same tag order. When PatchRedirectCenter
 * returns a redirector for key 12074, that redirector takes over each method and constructor.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LikeActionResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public String id;
    public byte state;
    public byte type;

    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12074, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // A stream missing any of tags 0 to 3 fails to decode. If tag 4 is absent, state keeps its
        // prior value, which is 0 for a freshly built object.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, true);
        this.id = stream.readString(2, true);
        this.type = stream.read(this.type, 3, true);
        this.state = stream.read(this.state, 4, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12074, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        // errMsg and id are written without null checks, so both must be non-null before this
        // call. Every field goes out in tag order 0 to 4.
        stream.write(this.errCode, 0);
        stream.write(this.errMsg, 1);
        stream.write(this.id, 2);
        stream.write(this.type, 3);
        stream.write(this.state, 4);
    }

    public LikeActionResponse()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12074, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.id = "";
        this.type = 0;
        this.state = 0;
    }

    public LikeActionResponse(int errCode, String errMsg, String id, byte type, byte state)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12074, (short)2);
        if (redirector != null)
        {
            redirector.redirect((short)2, new Object[] { this, Integer.valueOf(errCode), errMsg, id, Byte.valueOf(type), Byte.valueOf(state) });
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.id = "";
        this.type = 0;
        this.state = 0;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.id = id;
        this.type = type;
        this.state = state;
    }
}
