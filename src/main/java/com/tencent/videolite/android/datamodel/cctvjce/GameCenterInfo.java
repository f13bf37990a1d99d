/*
 * Describes a match card: a title, two team records, an optional detail Action and an optional
 * versus text, encoded under JCE tags 0 to 4. readFrom requires tags 0, 1 and 2 and treats tags 3
 * and 4 as optional. writeTo mirrors that by writing the first three unconditionally and the last
 * two only when non-null. Five static cache instances, created once in the static block, are the
 * templates for decoding the nested structs. Each member checks for a redirector first and hands
 * its call over when it finds one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class GameCenterInfo extends JceStruct {

    /**
     * This template is used when decoding tag 0 into matchTitle.
     */
    public static TextInfo cache_matchTitle;

    static {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(
                        11986, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These four assignments come before the declarations of their fields. Java allows
            // assigning a static field by its simple name ahead of its declaration. Those
            // declarations have no initializer, so the values set here survive. Adding an
            // initializer such as "= null" to them would run after this block and wipe out the
            // templates.
            cache_matchTitle = new TextInfo();
            cache_firstTeamInfo = new GameTeamInfo();
            cache_secondTeamInfo = new GameTeamInfo();
            cache_detailAction = new Action();
            cache_vsInfo = new TextInfo();
        }
    }

    public static GameTeamInfo cache_firstTeamInfo;
    public static GameTeamInfo cache_secondTeamInfo;
    public static Action cache_detailAction;
    public static TextInfo cache_vsInfo;
    public TextInfo matchTitle;
    public GameTeamInfo firstTeamInfo;
    public GameTeamInfo secondTeamInfo;
    public Action detailAction;
    public TextInfo vsInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11986, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Tags 0 to 2 are required, so a record without a title or either team fails to decode.
        this.matchTitle =
                (TextInfo)
                        jceInputStream.read(cache_matchTitle, 0, true);
        this.firstTeamInfo =
                (GameTeamInfo)
                        jceInputStream.read(cache_firstTeamInfo, 1, true);
        this.secondTeamInfo =
                (GameTeamInfo)
                        jceInputStream.read(cache_secondTeamInfo, 2, true);
        // Tags 3 and 4 are read with false, so they may be missing from the stream without an
        // error.
        this.detailAction =
                (Action)
                        jceInputStream.read(cache_detailAction, 3, false);
        this.vsInfo =
                (TextInfo)
                        jceInputStream.read(cache_vsInfo, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11986, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // The first three fields are written with no null check to match their required reads. The
        // no-arg constructor leaves all five null, so callers must fill matchTitle and both teams
        // before encoding.
        jceOutputStream.write(this.matchTitle, 0);
        jceOutputStream.write(this.firstTeamInfo, 1);
        jceOutputStream.write(this.secondTeamInfo, 2);
        if (null != this.detailAction) {
            jceOutputStream.write(this.detailAction, 3);
        }
        if (null != this.vsInfo) {
            jceOutputStream.write(this.vsInfo, 4);
        }
    }

    public GameCenterInfo() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11986, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // Unlike the string-bearing structs, every field here defaults to null.
        this.matchTitle = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.detailAction = null;
        this.vsInfo = null;
    }

    public GameCenterInfo(
            TextInfo matchTitle,
            GameTeamInfo firstTeamInfo,
            GameTeamInfo secondTeamInfo,
            Action detailAction,
            TextInfo vsInfo) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11986, (short) 2);
        if (redirector != null) {
            redirector.redirect(
                    (short) 2,
                    this,
                    matchTitle,
                    firstTeamInfo,
                    secondTeamInfo,
                    detailAction,
                    vsInfo);
            return;
        }

        this.matchTitle = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.detailAction = null;
        this.vsInfo = null;
        // The argument references are stored directly rather than copied, so the team and text
        // objects are shared with the caller.
        this.matchTitle = matchTitle;
        this.firstTeamInfo = firstTeamInfo;
        this.secondTeamInfo = secondTeamInfo;
        this.detailAction = detailAction;
        this.vsInfo = vsInfo;
    }
}
