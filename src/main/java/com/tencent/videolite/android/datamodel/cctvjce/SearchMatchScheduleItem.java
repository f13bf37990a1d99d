/*
 * Holds one match-schedule entry as a JCE struct: decor strings, left-side text info, two TeamInfo
 * records, and optional buttons, operation, action and impression data. Each method first asks
 * PatchRedirectCenter for a redirector, using the class id and its own method index. When one is
 * returned, the call is handed to it and the local body is skipped. readFrom decodes tags 0 to 7
 * in order, using the static cache_ templates to tell the stream what type each tag holds. writeTo
 * emits the same tags, writing 0 to 3 always and 4 to 7 only when non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SearchMatchScheduleItem extends JceStruct {
    /**
     * Static type templates shared by every instance and passed to readFrom. The static block
     * fills them once, and cache_decors holds one empty string so the stream knows the list holds
     * strings.
     */
    public static ArrayList<String> cache_decors;
    public static SearchMatchScheduleLeftInfo cache_leftInfo;
    public static TeamInfo cache_firstTeamInfo;
    public static TeamInfo cache_secondTeamInfo;
    public static SearchMatchButtonsInfo cache_buttonsInfo;
    public static SearchMatchScheduleOperationInfo cache_operationInfo;
    public static Action cache_action;
    public static Impression cache_impression;
    public Action action;
    public ArrayList<String> decors;
    public TeamInfo firstTeamInfo;
    public SearchMatchScheduleLeftInfo leftInfo;
    public SearchMatchScheduleOperationInfo operationInfo;
    public SearchMatchButtonsInfo buttonsInfo;
    public Impression impression;
    public TeamInfo secondTeamInfo;

    static {
        // The static block follows the same redirect pattern with index 5; when a redirector is
        // returned, the else branch never runs and every template stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12479, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_decors = new ArrayList<>();
            cache_decors.add("");
            cache_leftInfo = new SearchMatchScheduleLeftInfo();
            cache_firstTeamInfo = new TeamInfo();
            cache_secondTeamInfo = new TeamInfo();
            cache_buttonsInfo = new SearchMatchButtonsInfo();
            cache_operationInfo = new SearchMatchScheduleOperationInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    /**
     * Leaves every field null. Fields 0 to 3 must be assigned before writeTo, which writes them
     * without a null check.
     */
    public SearchMatchScheduleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.decors = null;
        this.leftInfo = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.buttonsInfo = null;
        this.operationInfo = null;
        this.action = null;
        this.impression = null;
    }

    /**
     * Stores the given references directly; the parameter order matches tags 0 to 7 used on the
     * wire.
     */
    public SearchMatchScheduleItem(ArrayList<String> decors, SearchMatchScheduleLeftInfo leftInfo, TeamInfo firstTeamInfo, TeamInfo secondTeamInfo, SearchMatchButtonsInfo buttonsInfo, SearchMatchScheduleOperationInfo operationInfo, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12479, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, decors, leftInfo, firstTeamInfo, secondTeamInfo, buttonsInfo,
                    operationInfo, action, impression);
            return;
        }
        this.decors = decors;
        this.leftInfo = leftInfo;
        this.firstTeamInfo = firstTeamInfo;
        this.secondTeamInfo = secondTeamInfo;
        this.buttonsInfo = buttonsInfo;
        this.operationInfo = operationInfo;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12479, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 to 3 pass true as the required flag, so a stream missing any of them fails to
        // decode; tags 4 to 7 pass false and may be absent.
        this.decors = (ArrayList) jceInputStream.read(cache_decors, 0, true);
        this.leftInfo = (SearchMatchScheduleLeftInfo) jceInputStream.read(cache_leftInfo, 1, true);
        this.firstTeamInfo = (TeamInfo) jceInputStream.read(cache_firstTeamInfo, 2, true);
        this.secondTeamInfo = (TeamInfo) jceInputStream.read(cache_secondTeamInfo, 3, true);
        this.buttonsInfo = (SearchMatchButtonsInfo) jceInputStream.read(cache_buttonsInfo, 4, false);
        this.operationInfo = (SearchMatchScheduleOperationInfo) jceInputStream.read(cache_operationInfo, 5, false);
        this.action = (Action) jceInputStream.read(cache_action, 6, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12479, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags must match readFrom: for example, firstTeamInfo goes out under tag 2 and is read
        // back by the tag 2 call typed by cache_firstTeamInfo.
        jceOutputStream.write(this.decors, 0);
        jceOutputStream.write(this.leftInfo, 1);
        jceOutputStream.write(this.firstTeamInfo, 2);
        jceOutputStream.write(this.secondTeamInfo, 3);
        // Each optional member is copied to a local and written only if non-null, so an unset
        // buttonsInfo leaves tag 4 out of the stream entirely.
        SearchMatchButtonsInfo buttonsInfo = this.buttonsInfo;
        if (buttonsInfo != null) {
            jceOutputStream.write(buttonsInfo, 4);
        }
        SearchMatchScheduleOperationInfo operationInfo = this.operationInfo;
        if (operationInfo != null) {
            jceOutputStream.write(operationInfo, 5);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 6);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 7);
        }
    }
}
