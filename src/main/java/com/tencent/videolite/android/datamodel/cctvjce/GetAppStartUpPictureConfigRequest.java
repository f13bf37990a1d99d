/*
 * Carries a single int, vuid, as the request body for the start-up picture configuration and
 * encodes it with JCE at tag 0. readFrom treats the tag as optional, while writeTo always emits
 * it. Constructors and codec methods defer to a redirector from PatchRedirectCenter under key
 * 12007 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetAppStartUpPictureConfigRequest extends JceStruct {
    public int vuid;

    public GetAppStartUpPictureConfigRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12007, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.vuid = 0;
    }

    public GetAppStartUpPictureConfigRequest(int vuid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12007, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vuid);
            return;
        }
        // The default of 0 is set first and then replaced by the argument.
        this.vuid = 0;
        this.vuid = vuid;
    }

    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12007, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // The current vuid is handed to the stream as the fallback, so an instance built with vuid
        // 5 and read from a stream without tag 0 keeps 5, while a default instance keeps 0.
        this.vuid = _os.read(this.vuid, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12007, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.vuid, 0);
    }
}
