/*
 * Carries one TV program id as optional JCE tag 0. Each constructor and method first checks for a
 * redirector, and when one is found it hands off the call and returns. readFrom and writeTo must
 * keep using tag 0 for programID.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetTVProgramInfoRequest extends JceStruct {

    public String programID;

    public GetTVProgramInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13408, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.programID = "";
    }

    public GetTVProgramInfoRequest(String programID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13408, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, programID);
            return;
        }
        // The "" default is overwritten at once, so a null argument leaves programID null. writeTo
        // then emits an empty body.
        this.programID = "";
        this.programID = programID;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13408, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // The read is optional, so input lacking tag 0 does not fail. Unlike the int reads
        // elsewhere, no current value is passed in as a fallback here.
        this.programID = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13408, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (this.programID != null) {
            _os.write(this.programID, 0);
        }
    }
}
