/*
 * Request carrying a single player identifier as optional string tag 0 of a JCE struct. Each
 * method starts with the same PatchRedirectCenter redirection check.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheerDataRequest extends JceStruct {

    public String playerID;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13238, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // readString takes no fallback value, so playerID is replaced by whatever the decoder
        // returns for tag 0 rather than keeping its current value.
        this.playerID = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13238, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null playerID writes nothing, producing an empty struct body. A default-constructed
        // request has an empty string, which is written.
        if (this.playerID != null) {
            _os.write(this.playerID, 0);
        }
    }

    public CheerDataRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13238, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.playerID = "";
    }

    public CheerDataRequest(String playerID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13238, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, playerID);
            return;
        }

        this.playerID = "";
        this.playerID = playerID;
    }
}
