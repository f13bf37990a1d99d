/*
 * Pairs a content id with a video id and serialises them as JCE tags 0 and 1, both required on
 * read. Each method defers to a redirector under class id 11862 when PatchRedirectCenter returns
 * one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CachedVideoIdInfo extends JceStruct {

    public String cid;

    public String vid;

    public CachedVideoIdInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11862, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.cid = "";
        this.vid = "";
    }

    /**
     * The given values replace the empty-string defaults directly, null included.
     */
    public CachedVideoIdInfo(String cid, String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11862, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cid, vid);
            return;
        }
        this.cid = "";
        this.vid = "";
        this.cid = cid;
        this.vid = vid;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11862, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Both tags are required, so a stream missing tag 0 or 1 makes the read fail instead of
        // leaving a default.
        this.cid = stream.readString(0, true);
        this.vid = stream.readString(1, true);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11862, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // There is no null guard here, mirroring the required reads, so set both ids before
        // writing.
        stream.write(this.cid, 0);
        stream.write(this.vid, 1);
    }
}
