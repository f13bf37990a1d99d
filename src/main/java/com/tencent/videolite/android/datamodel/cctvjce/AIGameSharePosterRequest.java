/*
 * Two-string JCE request with pid on tag 0 and cameraID on tag 1; both are optional when read and
 * skipped when null on write. Each member defers to a redirector from PatchRedirectCenter when one
 * is registered, skipping its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AIGameSharePosterRequest extends JceStruct {

    public String pid;
    public String cameraID;

    public AIGameSharePosterRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13106, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            // A redirected construction returns before the defaults are set, leaving both strings
            // null.
            return;
        }
        this.pid = "";
        this.cameraID = "";
    }

    public AIGameSharePosterRequest(String pid, String cameraID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13106, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, cameraID);
            return;
        }
        // The arguments overwrite the empty-string defaults, so passing null keeps that field null
        // and drops its tag in writeTo.
        this.pid = "";
        this.cameraID = "";
        this.pid = pid;
        this.cameraID = cameraID;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13106, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // These tags must match writeTo: 0 for pid, 1 for cameraID.
        this.pid = _is.readString(0, false);
        this.cameraID = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13106, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        String pid = this.pid;
        if (pid != null) {
            _os.write(pid, 0);
        }
        String cameraID = this.cameraID;
        if (cameraID != null) {
            _os.write(cameraID, 1);
        }
    }
}
