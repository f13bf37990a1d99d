/*
 * Wraps a single match ID string for the Jce format under tag 0, which is both read and written as
 * optional. When PatchRedirectCenter returns a redirector, each constructor and stream method
 * hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * No static prototype is needed here because the only field is a String.
 */
public final class AISummaryRequest extends JceStruct {
    public String matchID=null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11782, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.matchID = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11782, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String matchID = this.matchID;
        // Only a non-null ID is written. A default instance holds an empty string and still emits
        // tag 0, while one built with null emits nothing.
        if (matchID != null) {
            jceOutputStream.write(matchID, 0);
        }
    }

    public AISummaryRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11782, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.matchID = "";
    }

    public AISummaryRequest(String matchID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11782, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchID);
            return;
        }
        this.matchID = "";
        this.matchID = matchID;
    }
}
