/*
 * Holds a request with two string fields, tagged 0 and 1, as a JCE struct that readFrom and
 * writeTo decode and encode with matching tags. Each method checks for a patch redirector first
 * and, if one is returned, delegates to it and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GetEventCategoriesRequest extends JceStruct {

    public String epgID;
    public String pid;

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13390, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Both tags are optional, so a string missing from the stream is read as null rather than
        // the empty default.
        this.epgID = _is.readString(0, false);
        this.pid = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13390, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null field is skipped, which leaves its tag out of the output.
        String epgID = this.epgID;
        if (epgID != null) {
            _os.write(epgID, 0);
        }
        String pid = this.pid;
        if (pid != null) {
            _os.write(pid, 1);
        }
    }

    public GetEventCategoriesRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13390, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.epgID = "";
        this.pid = "";
    }

    public GetEventCategoriesRequest(String epgID, String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13390, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, epgID, pid);
            return;
        }
        // The empty defaults are replaced at once by the arguments, null included.
        this.epgID = "";
        this.pid = "";
        this.epgID = epgID;
        this.pid = pid;
    }
}
