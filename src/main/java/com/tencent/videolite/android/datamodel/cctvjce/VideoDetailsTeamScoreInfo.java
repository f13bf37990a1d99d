/*
 * Describes one team's line in a match score as four strings: team name, logo URL, rank and score,
 * serialized as a JCE struct. writeTo and readFrom both use tags 0 to 3. All four are mandatory,
 * written without null checks and read as required. Since every field is a String, there are no
 * decode templates and no static initializer.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoDetailsTeamScoreInfo extends JceStruct {


    public String teamName;
    public String logoUrl;
    public String rank;
    public String score;

    /**
     * Every field starts as "", so a default instance can be written as is.
     */
    public VideoDetailsTeamScoreInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12641, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.teamName = "";
        this.logoUrl = "";
        this.rank = "";
        this.score = "";

    }

    /**
     * Arguments are stored unchecked; a null here reaches writeTo, which writes all four tags
     * without testing for null.
     */
    public VideoDetailsTeamScoreInfo(String teamName, String logoUrl, String rank, String score) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12641, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, teamName, logoUrl, rank, score);
            return;
        }

        this.teamName = "";
        this.logoUrl = "";
        this.rank = "";
        this.score = "";

        this.teamName = teamName;
        this.logoUrl = logoUrl;
        this.rank = rank;
        this.score = score;

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12641, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Each tag is written unconditionally, so every field must be non-null before serializing.
        jceOutputStream.write(this.teamName, 0);

        jceOutputStream.write(this.logoUrl, 1);

        jceOutputStream.write(this.rank, 2);

        jceOutputStream.write(this.score, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12641, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // All four tags are read as required, so a stream missing any of them fails to decode.
        this.teamName = jceInputStream.readString(0, true);

        this.logoUrl = jceInputStream.readString(1, true);

        this.rank = jceInputStream.readString(2, true);

        this.score = jceInputStream.readString(3, true);
        
    }

}
