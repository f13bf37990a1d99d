/*
 * Holds one match entry and converts it to and from JCE tags 0 to 14. readFrom fills each field by
 * tag and writeTo emits the same tag numbers, so the two methods must stay in step. Tags 3 to 6
 * (date, time and both team infos) and tag 14 (decors) are read as required, and writeTo writes
 * them and uiType without a null check. Every other object field is written only when non-null.
 * Each constructor, the static initializer and both stream methods first ask PatchRedirectCenter
 * for a redirector under id 12337; if one is returned, it is handed the call and the body is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONASearchOlympicMatchItem extends JceStruct {

    /**
     * Templates passed to the reads in readFrom so the stream knows which type to decode for each
     * struct or list tag. They are created once in the static initializer and shared by all
     * instances.
     */
    public static TextInfo cache_competitionType;
    public static TextInfo cache_date;
    public static TextInfo cache_time;
    public static TeamInfo cache_firstTeamInfo;
    public static TeamInfo cache_secondTeamInfo;
    public static TextInfo cache_competitionName;
    public static Action cache_detailAction;
    public static SearchMatchButtonsInfo cache_buttonsInfo;
    public static TextInfo cache_operationInfo;
    public static Action cache_operationAction;
    public static Action cache_action;
    public static Impression cache_impression;
    /**
     * Holds one empty string, which gives the list reader an element to take the String element
     * type from.
     */
    public static ArrayList<String> cache_decors;

    public int uiType;

    public TextInfo competitionType;

    /**
     * Defaults to an empty string rather than null, so a default-built item still writes tag 2 in
     * writeTo.
     */
    public String nationalFlagUrl;

    public TextInfo date;
    public TextInfo time;

    public TeamInfo firstTeamInfo;

    public TeamInfo secondTeamInfo;

    public TextInfo competitionName;

    public Action detailAction;

    public SearchMatchButtonsInfo buttonsInfo;

    public TextInfo operationInfo;

    public Action operationAction;

    public Action action;

    public Impression impression;

    public ArrayList<String> decors;

    public ONASearchOlympicMatchItem() {
        // When a redirector exists for member 1 of id 12337, it receives this instance and none of
        // the defaults below are applied.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12337, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.uiType = 0;
        this.competitionType = null;
        this.nationalFlagUrl = "";
        this.date = null;
        this.time = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.competitionName = null;
        this.detailAction = null;
        this.buttonsInfo = null;
        this.operationInfo = null;
        this.operationAction = null;
        this.action = null;
        this.impression = null;
        this.decors = null;
    }

    /**
     * Resets every field to the no-arg defaults and then overwrites each one with its argument as
     * given. For example, passing null for nationalFlagUrl leaves that field null, so writeTo then
     * omits tag 2.
     */
    public ONASearchOlympicMatchItem(int uiType, TextInfo competitionType, String nationalFlagUrl, TextInfo date, TextInfo time, TeamInfo firstTeamInfo, TeamInfo secondTeamInfo, TextInfo competitionName, Action detailAction, SearchMatchButtonsInfo buttonsInfo, TextInfo operationInfo, Action operationAction, Action action, Impression impression, ArrayList<String> decors) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12337, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(uiType), competitionType, nationalFlagUrl, date, time,
                    firstTeamInfo, secondTeamInfo, competitionName, detailAction, buttonsInfo, operationInfo,
                    operationAction, action, impression, decors);
            return;
        }

        this.uiType = 0;
        this.competitionType = null;
        this.nationalFlagUrl = "";
        this.date = null;
        this.time = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.competitionName = null;
        this.detailAction = null;
        this.buttonsInfo = null;
        this.operationInfo = null;
        this.operationAction = null;
        this.action = null;
        this.impression = null;
        this.decors = null;
        this.uiType = uiType;

        this.competitionType = competitionType;

        this.nationalFlagUrl = nationalFlagUrl;

        this.date = date;

        this.time = time;

        this.firstTeamInfo = firstTeamInfo;

        this.secondTeamInfo = secondTeamInfo;

        this.competitionName = competitionName;

        this.detailAction = detailAction;

        this.buttonsInfo = buttonsInfo;

        this.operationInfo = operationInfo;

        this.operationAction = operationAction;

        this.action = action;

        this.impression = impression;

        this.decors = decors;
    }

    static {
        // Builds the read templates once per class load. When a redirector takes this step, none
        // of the caches are created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12337, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_competitionType = new TextInfo();
            cache_date = new TextInfo();
            cache_time = new TextInfo();
            cache_firstTeamInfo = new TeamInfo();
            cache_secondTeamInfo = new TeamInfo();
            cache_competitionName = new TextInfo();
            cache_detailAction = new Action();
            cache_buttonsInfo = new SearchMatchButtonsInfo();
            cache_operationInfo = new TextInfo();
            cache_operationAction = new Action();
            cache_action = new Action();
            cache_impression = new Impression();
            cache_decors = new ArrayList<String>();
            cache_decors.add("");
        }
    }

    /**
     * Each read returns the value that is then assigned, so every field is replaced by this call.
     * A missing required tag fails the decode.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12337, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The current uiType is passed as the default, so an absent tag 0 keeps the value already
        // in the field, which is 0 on a freshly built item.
        this.uiType = jceInputStream.read(this.uiType, 0, false);

        this.competitionType = (TextInfo) jceInputStream.read(cache_competitionType, 1, false);

        this.nationalFlagUrl = jceInputStream.readString(2, false);

        // Tags 3 through 6 are required, so a stream that lacks date, time or either team info
        // fails to decode.
        this.date = (TextInfo) jceInputStream.read(cache_date, 3, true);

        this.time = (TextInfo) jceInputStream.read(cache_time, 4, true);

        this.firstTeamInfo = (TeamInfo) jceInputStream.read(cache_firstTeamInfo, 5, true);

        this.secondTeamInfo = (TeamInfo) jceInputStream.read(cache_secondTeamInfo, 6, true);

        this.competitionName = (TextInfo) jceInputStream.read(cache_competitionName, 7, false);

        this.detailAction = (Action) jceInputStream.read(cache_detailAction, 8, false);

        this.buttonsInfo = (SearchMatchButtonsInfo) jceInputStream.read(cache_buttonsInfo, 9, false);

        this.operationInfo = (TextInfo) jceInputStream.read(cache_operationInfo, 10, false);

        this.operationAction = (Action) jceInputStream.read(cache_operationAction, 11, false);

        this.action = (Action) jceInputStream.read(cache_action, 12, false);

        this.impression = (Impression) jceInputStream.read(cache_impression, 13, false);

        // decors is also required, so tag 14 must be present even though it comes last.
        this.decors = (ArrayList<String>) jceInputStream.read(cache_decors, 14, true);
    }

    /**
     * Uses the same tag numbers as readFrom. Changing a number on one side only would put data
     * into the wrong field or trip a required check.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12337, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        jceOutputStream.write(this.uiType, 0);

        // Optional fields are skipped when null, so readFrom on the receiving side sees that tag
        // as absent.
        if (null != this.competitionType) {
            jceOutputStream.write(this.competitionType, 1);
        }

        if (null != this.nationalFlagUrl) {
            jceOutputStream.write(this.nationalFlagUrl, 2);
        }

        // Tags 3 to 6 are written without a null check because readFrom treats them as required.
        jceOutputStream.write(this.date, 3);

        jceOutputStream.write(this.time, 4);

        jceOutputStream.write(this.firstTeamInfo, 5);

        jceOutputStream.write(this.secondTeamInfo, 6);

        if (null != this.competitionName) {
            jceOutputStream.write(this.competitionName, 7);
        }

        if (null != this.detailAction) {
            jceOutputStream.write(this.detailAction, 8);
        }

        if (null != this.buttonsInfo) {
            jceOutputStream.write(this.buttonsInfo, 9);
        }

        if (null != this.operationInfo) {
            jceOutputStream.write(this.operationInfo, 10);
        }

        if (null != this.operationAction) {
            jceOutputStream.write(this.operationAction, 11);
        }

        if (null != this.action) {
            jceOutputStream.write(this.action, 12);
        }

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 13);
        }

        // decors is written unconditionally to match its required read at tag 14.
        jceOutputStream.write(this.decors, 14);
    }
}
