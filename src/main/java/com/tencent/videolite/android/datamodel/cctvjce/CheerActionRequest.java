/*
 * Carries a player id string and an int player type as optional JCE tags 0 and 1. Each method
 * first checks PatchRedirectCenter under class id 13235 and returns early when a redirector takes
 * over. No static prototypes are needed, since both fields are simple types.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheerActionRequest extends JceStruct {
    public String playerID;
    public int playerType;

    public CheerActionRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13235, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.playerID = "";
        this.playerType = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13235, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.playerID = _is.readString(0, false);
        // playerType falls back to its current value when tag 1 is missing, which is 0 for a
        // default instance.
        this.playerType = _is.read(this.playerType, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13235, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null playerID omits tag 0, while playerType is always written.
        if (this.playerID != null) {
            _os.write(this.playerID, 0);
        }
        _os.write(this.playerType, 1);
    }

    /**
     * Assigns both values unchecked; a null playerID is allowed and simply leaves tag 0 out of
     * writeTo.
     */
    public CheerActionRequest(String playerID, int playerType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13235, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, playerID, playerType);
            return;
        }
        this.playerID = playerID;
        this.playerType = playerType;
    }
}
