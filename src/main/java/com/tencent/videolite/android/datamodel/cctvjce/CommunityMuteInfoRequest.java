/*
 * Carries a mute-info request made of two string identifiers and a long, encoded as JCE tags 0, 1
 * and 2 by writeTo and decoded in the same tag order by readFrom. Every method and both
 * constructors first ask PatchRedirectCenter for a redirector. When one is returned, the call is
 * handed to it and the local body is skipped, so no field default is set.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommunityMuteInfoRequest extends JceStruct {
    public String circleId;
    public String postId;
    public long vuid;

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11910, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.circleId = stream.readString(0, false);
        this.postId = stream.readString(1, false);
        // Passing the current vuid as the fallback keeps its value when tag 2 is absent from the
        // stream; after the default constructor that value is 0.
        this.vuid = stream.read(this.vuid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11910, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Both strings are optional on the read side, so a null field is left out of the output
        // rather than written.
        if (this.circleId != null) {
            stream.write(this.circleId, 0);
        }
        if (this.postId != null) {
            stream.write(this.postId, 1);
        }
        stream.write(this.vuid, 2);
    }

    public CommunityMuteInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11910, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.circleId = "";
        this.postId = "";
        this.vuid = 0;
    }

    public CommunityMuteInfoRequest(String circleId, String postId, long vuid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11910, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, circleId, postId, Long.valueOf(vuid)});
            return;
        }
        this.circleId = "";
        this.postId = "";
        this.vuid = 0;
        this.circleId = circleId;
        this.postId = postId;
        this.vuid = vuid;
    }
}
