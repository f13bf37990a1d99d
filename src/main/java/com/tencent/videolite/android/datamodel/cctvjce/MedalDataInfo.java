/*
 * Holds one row of medal data (a rank text, a ranking trend number, team icon and name, four medal
 * strings and two actions) and converts it to and from a tagged JCE binary stream. readFrom and
 * writeTo map each field to a fixed tag from 0 to 9, so both sides must agree on those numbers.
 * Each constructor, both stream methods and the static block first ask the patch redirect center
 * for a handler. If one is returned, they hand the call over and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MedalDataInfo extends JceStruct {
    /**
     * Static templates shared by all instances; readFrom passes them to the stream so it knows
     * which struct type to build for tags 0, 4 and 9.
     */
    public static TextInfo cache_rank;
    public static Action cache_teamAction;
    public static Action cache_action;
    public TextInfo rank;
    public int rankingTrend;
    public String teamIcon;
    public String teamName;
    public Action teamAction;
    public String goldStr;
    public String silverStr;
    public String bronzeStr;
    public String totalMedalStr;
    public Action action;

    public MedalDataInfo() {
        // 12132 identifies this class to the redirect center, and the short selects the member: 1
        // here, 2 for the full constructor, 3 for writeTo, 4 for readFrom and 5 for the static
        // block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12132, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start as empty text rather than null, so writeTo emits them; the three struct
        // fields stay null and are left out of the stream until set.
        this.rank = null;
        this.rankingTrend = 0;
        this.teamIcon = "";
        this.teamName = "";
        this.teamAction = null;
        this.goldStr = "";
        this.silverStr = "";
        this.bronzeStr = "";
        this.totalMedalStr = "";
        this.action = null;
    }

    public MedalDataInfo(TextInfo rank, int rankingTrend, String teamIcon, String teamName, Action teamAction, String goldStr, String silverStr, String bronzeStr, String totalMedalStr, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12132, (short) 2);
        if (redirector != null) {
            // The int is boxed because redirect takes object arguments; every value goes to the
            // handler, and no field is assigned here.
            redirector.redirect((short) 2, this, rank, Integer.valueOf(rankingTrend), teamIcon, teamName, teamAction,
                    goldStr, silverStr, bronzeStr, totalMedalStr, action);
            return;
        }
        // References are stored as given, so the caller's TextInfo and Action objects are shared,
        // and null arguments stay null.
        this.rank = rank;
        this.rankingTrend = rankingTrend;
        this.teamIcon = teamIcon;
        this.teamName = teamName;
        this.teamAction = teamAction;
        this.goldStr = goldStr;
        this.silverStr = silverStr;
        this.bronzeStr = bronzeStr;
        this.totalMedalStr = totalMedalStr;
        this.action = action;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12132, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.rank = (TextInfo)stream.read(cache_rank, 0, false);
        // The current rankingTrend is passed as the fallback value, so a default-constructed
        // instance keeps 0 when tag 1 is not in the stream.
        this.rankingTrend = stream.read(this.rankingTrend, 1, false);
        this.teamIcon = stream.readString(2, false);
        this.teamName = stream.readString(3, false);
        this.teamAction = (Action)stream.read(cache_teamAction, 4, false);
        this.goldStr = stream.readString(5, false);
        this.silverStr = stream.readString(6, false);
        this.bronzeStr = stream.readString(7, false);
        this.totalMedalStr = stream.readString(8, false);
        this.action = (Action)stream.read(cache_action, 9, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12132, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        if (this.rank != null) {
            stream.write(this.rank, 0);
        }

        // rankingTrend is a primitive, so it is written on every call, even when 0; every other
        // field is written only when non-null and is otherwise absent from the output.
        stream.write(this.rankingTrend, 1);
        if (this.teamIcon != null) {
            stream.write(this.teamIcon, 2);
        }

        if (this.teamName != null) {
            stream.write(this.teamName, 3);
        }

        if (this.teamAction != null) {
            stream.write(this.teamAction, 4);
        }

        if (this.goldStr != null) {
            stream.write(this.goldStr, 5);
        }

        if (this.silverStr != null) {
            stream.write(this.silverStr, 6);
        }

        if (this.bronzeStr != null) {
            stream.write(this.bronzeStr, 7);
        }

        if (this.totalMedalStr != null) {
            stream.write(this.totalMedalStr, 8);
        }

        if (this.action != null) {
            stream.write(this.action, 9);
        }

    }

    static {
        // When a handler takes over, the three caches are not created in this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12132, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_rank = new TextInfo();
            cache_teamAction = new Action();
            cache_action = new Action();
        }
    }
}
