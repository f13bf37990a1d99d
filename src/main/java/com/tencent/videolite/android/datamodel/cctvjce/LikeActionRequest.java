/*
 * Carries an id, a byte type, a source string and a byte state for a like action, serialized under
 * JCE tags 0 to 3. readFrom demands tags 0 to 2 and treats the state at tag 3 as optional, while
 * writeTo always emits all four. Both constructors and both stream methods defer to a
 * PatchRedirectCenter redirector when one exists for key 12073.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LikeActionRequest extends JceStruct {
    public String from;
    public String id;
    public byte state;
    public byte type;

    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12073, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        // Tags 0, 1 and 2 are read as required, so a stream missing any of them fails to decode.
        // If tag 3 is absent, state keeps its current value.
        this.id = stream.readString(0, true);
        this.type = stream.read(this.type, 1, true);
        this.from = stream.readString(2, true);
        this.state = stream.read(this.state, 3, false);
    }

    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12073, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, this, stream);
            return;
        }
        // id and from are written with no null check, so they must be non-null here; the
        // no-argument constructor starts both as empty strings.
        stream.write(this.id, 0);
        stream.write(this.type, 1);
        stream.write(this.from, 2);
        stream.write(this.state, 3);
    }

    public LikeActionRequest()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12073, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.id = "";
        this.type = 0;
        this.from = "";
        this.state = 0;
    }

    public LikeActionRequest(String id, byte type, String from, byte state)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12073, (short)2);
        if (redirector != null)
        {
            redirector.redirect((short)2, new Object[] { this, id, Byte.valueOf(type), from, Byte.valueOf(state) });
            return;
        }
        this.id = "";
        this.type = 0;
        this.from = "";
        this.state = 0;
        this.id = id;
        this.type = type;
        this.from = from;
        this.state = state;
    }
}
