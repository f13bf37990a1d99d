/*
 * Carries score data for a match, as a JCE struct: two nested team score structs plus match, tab
 * and EPG id strings. writeTo and readFrom share tags 0 to 4. Tags 0, 1 and 2 are required in both
 * directions, and tags 3 and 4 are optional. The two static team templates are built in the static
 * initializer and passed to the reader so it can decode the nested structs. Every entry point
 * first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoDetailsScoreInfo extends JceStruct {

    /**
     * Type templates for decoding tags 0 and 1, shared by all instances.
     */
    public static VideoDetailsTeamScoreInfo cache_homeScoreInfo;
    public static VideoDetailsTeamScoreInfo cache_awayScoreInfo;

    public VideoDetailsTeamScoreInfo homeScoreInfo;
    public VideoDetailsTeamScoreInfo awayScoreInfo;
    public String matchId;
    public String tabId;
    public String epgId;

    /**
     * Nested team structs start null, so they must be set before writeTo, which writes them
     * without a check.
     */
    public VideoDetailsScoreInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12640, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.homeScoreInfo = null;
        this.awayScoreInfo = null;
        this.matchId = "";
        this.tabId = "";
        this.epgId = "";

    }

    /**
     * Stores the arguments unchecked, so nulls passed here reach writeTo unchanged.
     */
    public VideoDetailsScoreInfo(VideoDetailsTeamScoreInfo homeScoreInfo, VideoDetailsTeamScoreInfo awayScoreInfo, String matchId, String tabId, String epgId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12640, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, homeScoreInfo, awayScoreInfo, matchId, tabId, epgId);
            return;
        }

        this.homeScoreInfo = null;
        this.awayScoreInfo = null;
        this.matchId = "";
        this.tabId = "";
        this.epgId = "";

        this.homeScoreInfo = homeScoreInfo;
        this.awayScoreInfo = awayScoreInfo;
        this.matchId = matchId;
        this.tabId = tabId;
        this.epgId = epgId;

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12640, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Tags 0 to 2 are written unconditionally, matching the required reads, so homeScoreInfo,
        // awayScoreInfo and matchId must all be non-null.
        jceOutputStream.write(this.homeScoreInfo, 0);

        jceOutputStream.write(this.awayScoreInfo, 1);

        jceOutputStream.write(this.matchId, 2);

        // tabId and epgId are optional and are left out of the output when null.
        if (null != this.tabId) {
            jceOutputStream.write(this.tabId, 3);
        }

        if (null != this.epgId) {
            jceOutputStream.write(this.epgId, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12640, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Required reads: decoding fails if tag 0, 1 or 2 is missing from the stream.
        this.homeScoreInfo = (VideoDetailsTeamScoreInfo) jceInputStream.read(cache_homeScoreInfo, 0, true);

        this.awayScoreInfo = (VideoDetailsTeamScoreInfo) jceInputStream.read(cache_awayScoreInfo, 1, true);

        this.matchId = jceInputStream.readString(2, true);

        this.tabId = jceInputStream.readString(3, false);

        this.epgId = jceInputStream.readString(4, false);
        
    }

    static {
        // Builds both team templates once at class load, unless a redirector takes over.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12640, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_homeScoreInfo = new VideoDetailsTeamScoreInfo();
            cache_awayScoreInfo = new VideoDetailsTeamScoreInfo();
        }
    }
}
