/*
 * Decodes and encodes a mute-info reply: a required error code on tag 0, an optional message on
 * tag 1, a mute flag on tag 3 and an optional reason on tag 4. Tag 2 is neither read nor written.
 * As in the request type, every method first checks for a patch redirector; if one exists, it
 * delegates to it and returns without running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommunityMuteInfoResponse extends JceStruct {
    public int errCode;
    public String errMsg;
    public boolean isMute;
    public String muteReason;

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11911, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The error code is read as required, so a stream lacking tag 0 makes the decode fail
        // rather than leave the default 0.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        // The current flag is the fallback, and both constructors default isMute to true. A
        // freshly built instance that receives no tag 3 therefore reports muted.
        this.isMute = stream.read(this.isMute, 3, false);
        this.muteReason = stream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11911, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        stream.write(this.errCode, 0);
        if (this.errMsg != null) {
            stream.write(this.errMsg, 1);
        }
        stream.write(this.isMute, 3);
        if (this.muteReason != null) {
            stream.write(this.muteReason, 4);
        }
    }

    public CommunityMuteInfoResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11911, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.isMute = true;
        this.muteReason = "";
    }

    public CommunityMuteInfoResponse(int errCode, String errMsg, boolean isMute, String muteReason) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11911, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, Boolean.valueOf(isMute), muteReason);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.isMute = true;
        this.muteReason = "";
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.isMute = isMute;
        this.muteReason = muteReason;
    }
}
