/*
 * Carries the two-field request body for the activity-entrance config list and encodes it with
 * JCE. writeTo emits both tags unconditionally, in the order readFrom expects them. Constructors
 * and codec methods defer to a redirector from PatchRedirectCenter under key 12004 when one
 * exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Request for the activity-entrance config list: alveRex at tag 0 and vuid at tag 1, both required
 * when reading.
 */
public final class GetActivityEntranceConfigListRequest extends JceStruct {
    public String alveRex;
    public long vuid;

    public GetActivityEntranceConfigListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12004, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.alveRex = "";
        this.vuid = 0L;
    }

    public GetActivityEntranceConfigListRequest(String alveRex, long vuid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12004, (short) 2);
        if (redirector != null) {
            // The redirect arguments are packed into an explicit Object array, with vuid boxed as
            // a Long.
            redirector.redirect((short) 2, new Object[]{this, alveRex, Long.valueOf(vuid)});
            return;
        }
        // The defaults are overwritten by the arguments, so an alveRex of null is stored as given.
        this.alveRex = "";
        this.vuid = 0L;
        this.alveRex = alveRex;
        this.vuid = vuid;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12004, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        this.alveRex = _os.readString(0, true);
        // vuid is passed in as the fallback the stream would return for a missing optional tag;
        // tag 1 is required, so a missing tag raises a decode error instead.
        this.vuid = _os.read(this.vuid, 1, true);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12004, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.alveRex, 0);
        _os.write(this.vuid, 1);
    }
}
