/*
 * Carries a request made of a matchID and a teamID string and converts it to and from the JCE
 * tagged format under tags 0 and 1, both read as optional. Each method first looks up a redirector
 * under key 11997 and, if one exists, delegates to it and returns without running its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameMatchTabRequest extends JceStruct {
    public String matchID;
    public String teamID;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11997, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.matchID = jceInputStream.readString(0, false);
        this.teamID = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11997, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // A null field is skipped, so its tag is absent from the output. The no-arg constructor
        // sets both fields to empty strings, so by default both tags are written.
        String matchID = this.matchID;
        if (matchID != null) {
            jceOutputStream.write(matchID, 0);
        }
        String teamID = this.teamID;
        if (teamID != null) {
            jceOutputStream.write(teamID, 1);
        }
    }

    public GameMatchTabRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11997, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.matchID = "";
        this.teamID = "";
    }

    /**
     * Values are stored as passed, and a null here makes writeTo omit that tag.
     */
    public GameMatchTabRequest(String matchID, String teamID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11997, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchID, teamID);
            return;
        }
        this.matchID = matchID;
        this.teamID = teamID;
    }
}
