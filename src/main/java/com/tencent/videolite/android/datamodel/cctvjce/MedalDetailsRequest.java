/*
 * Builds the medal details query (match, team and score identifiers plus a Paging context) and
 * serializes it to or from a JCE stream at tags 0 to 3. Both stream methods use the same tag
 * order, and the static block creates the Paging template used when decoding tag 3. Each member
 * checks the patch redirect center first and hands the call off if a handler exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalDetailsRequest extends JceStruct {
    public static Paging cache_pageContext;
    public String matchID;
    public String teamID;
    public String scoreID;
    public Paging pageContext;

    public MedalDetailsRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12135, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The three ids default to empty strings, so a default instance writes all of them;
        // pageContext starts null and is omitted.
        this.matchID = "";
        this.teamID = "";
        this.scoreID = "";
        this.pageContext = null;
    }

    public MedalDetailsRequest(String matchID, String teamID, String scoreID, Paging pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12135, (short) 2);
        if (redirector != null) {
            // Arguments go to the handler unchanged, and the fields are left at their Java
            // defaults.
            redirector.redirect((short) 2, this, matchID, teamID, scoreID, pageContext);
            return;
        }
        this.matchID = matchID;
        this.teamID = teamID;
        this.scoreID = scoreID;
        this.pageContext = pageContext;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12135, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.matchID = stream.readString(0, false);
        this.teamID = stream.readString(1, false);
        this.scoreID = stream.readString(2, false);
        // pageContext is decoded as a Paging built from the shared template; the three ids are
        // plain strings and need no template.
        this.pageContext = (Paging)stream.read(cache_pageContext, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12135, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (this.matchID != null) {
            stream.write(this.matchID, 0);
        }

        if (this.teamID != null) {
            stream.write(this.teamID, 1);
        }

        if (this.scoreID != null) {
            stream.write(this.scoreID, 2);
        }

        if (this.pageContext != null) {
            stream.write(this.pageContext, 3);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12135, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_pageContext = new Paging();
        }
    }
}
