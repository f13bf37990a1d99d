/*
 * Requests basic playback data for a detail page using five optional strings (lid, cid, vid,
 * historyVid and serverFrom) at JCE tags 0 to 4. Unlike the other requests here it has no required
 * tag, so any subset of the identifiers may be sent. writeTo omits each null field and readFrom
 * decodes whichever tags are present. Each member checks the redirect center first and returns
 * early when it gets a redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DetailPagePlayBasicRequest extends JceStruct {
    public String cid;
    public String historyVid;
    public String lid;
    public String serverFrom;
    public String vid;

    public DetailPagePlayBasicRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11936, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.historyVid = "";
        this.serverFrom = "";
    }

    /**
     * Parameters follow tag order, so swapping two string arguments silently sends a value under
     * the wrong tag; the compiler cannot catch this because all five are String.
     */
    public DetailPagePlayBasicRequest(String lid, String cid, String vid, String historyVid, String serverFrom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11936, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, lid, cid, vid, historyVid, serverFrom);
            return;
        }
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.historyVid = "";
        this.serverFrom = "";
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.historyVid = historyVid;
        this.serverFrom = serverFrom;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11936, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Every tag is read as optional, so a stream carrying, for example, only vid at tag 2
        // still decodes without error.
        this.lid = stream.readString(0, false);
        this.cid = stream.readString(1, false);
        this.vid = stream.readString(2, false);
        this.historyVid = stream.readString(3, false);
        this.serverFrom = stream.readString(4, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11936, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Each field is copied to a local before the null test, so the check and the write use the
        // same reference.
        String lid = this.lid;
        if (lid != null) {
            stream.write(lid, 0);
        }
        String cid = this.cid;
        if (cid != null) {
            stream.write(cid, 1);
        }
        String vid = this.vid;
        if (vid != null) {
            stream.write(vid, 2);
        }
        String historyVid = this.historyVid;
        if (historyVid != null) {
            stream.write(historyVid, 3);
        }
        String serverFrom = this.serverFrom;
        if (serverFrom != null) {
            stream.write(serverFrom, 4);
        }
    }
}
