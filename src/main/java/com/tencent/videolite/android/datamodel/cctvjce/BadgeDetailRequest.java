/*
 * Request struct carrying a single badge id, encoded in the JCE tagged format as tag 0. Unlike the
 * optional fields of the response types, the id is written without a check and read with
 * required=true. A stream that lacks tag 0 is therefore rejected during decoding rather than
 * yielding an empty request.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeDetailRequest extends JceStruct{
    public String badgeID;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13167, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.badgeID = jceInputStream.readString(0, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13167, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written without a null check. The no-arg constructor starts badgeID as an empty string;
        // the other constructor stores whatever it is given.
        jceOutputStream.write(this.badgeID, 0);
    }

    public BadgeDetailRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13167, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.badgeID = "";
    }

    public BadgeDetailRequest(String badgeID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13167, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, badgeID);
            return;
        }
        this.badgeID = "";
        this.badgeID = badgeID;
    }
}
