/*
 * Carries a video ID and an EPG ID as a two-field JCE struct under tags 0 and 1, which readFrom
 * and writeTo handle in the same order. Each constructor and both stream methods first consult
 * PatchRedirectCenter with key 14059. When a redirector comes back, they pass it the call and skip
 * their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoAIEventsRequest extends JceStruct {
    public String vid;
    public String epgID;

    public VideoAIEventsRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14059, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both fields start as empty strings, so a default instance writes both tags.
        this.vid = "";
        this.epgID = "";
    }

    public VideoAIEventsRequest(String vid, String epgID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14059, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, vid, epgID);
            return;
        }
        this.vid = vid;
        this.epgID = epgID;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14059, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.vid = _is.readString(0, false);
        this.epgID = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14059, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null field is left out of the stream; since the reader does not require either tag, a
        // stream that lacks one is still read without error.
        if (this.vid != null) {
            _os.write(this.vid, 0);
        }
        if (this.epgID != null) {
            _os.write(this.epgID, 1);
        }
    }
}
