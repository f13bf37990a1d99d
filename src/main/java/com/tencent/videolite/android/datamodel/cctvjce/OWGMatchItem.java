/*
 * Models a match entry with seventeen fields, each bound to a JCE tag from 0 to 16 in declaration
 * order. The fields mix strings, three ints, a nested OWGButtonItem, a list of OWGCountryItem, an
 * Impression and an Action. matchId at tag 0 is the one required field: readFrom demands it and
 * writeTo emits it without a null check. The int fields are always written, and the remaining
 * object fields are written only when non-null and read as optional. Nested types are decoded
 * through static template instances, including a one-element list that tells the reader which
 * element type to build. Every method and the static initializer first defer to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class OWGMatchItem extends JceStruct {

    public String matchId;
    /**
     * Plain int with a default of 0. Like matchType and matchState it is always serialized, so a 0
     * and an unset value look the same on the wire.
     */
    public int vipState;
    public String matchName;
    public String matchAdditionalDesc; //赛事阶段等赛程信息
    public int matchType; //赛事类型
    public int matchState; //赛事进行的状态
    public OWGButtonItem buttonData; //按钮数据
    public String matchContent;
    /**
     * May be null, in which case writeTo drops tag 8. An empty but non-null list is still written.
     */
    public ArrayList<OWGCountryItem> countryList; //国家列表
    public Impression impression; //曝光
    public Action action; //点击
    public String pid;
    public String matchShortTitle; //赛事项目名称简写，短标题
    public String matchCompetitionRound;//赛事轮次
    public String matchViewNumber;
    public String matchPreviewNumber;
    public String liveState;//直播状态

    public OWGMatchItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.matchId = "";
        this.vipState = 0;
        this.matchName = "";
        this.matchAdditionalDesc = "";
        this.matchType = 0;
        this.matchState = 0;
        this.buttonData = null;
        this.matchContent = "";
        this.countryList = null;
        this.impression = null;
        this.action = null;
        this.pid = "";
        this.matchShortTitle = "";
        this.matchCompetitionRound = "";
        this.matchViewNumber = "";
        this.matchPreviewNumber = "";
        this.liveState = "";
    }

    /**
     * Every field is first set to its default and then overwritten by the matching argument, so
     * the result equals the arguments one for one. The argument order follows tag order.
     */
    public OWGMatchItem(String matchId, int vipState, String matchName, String matchAdditionalDesc, int matchType, int matchState, OWGButtonItem buttonData, String matchContent, ArrayList<OWGCountryItem> countryList, Impression impression, Action action, String pid, String matchShortTitle, String matchCompetitionRound, String matchViewNumber, String matchPreviewNumber, String liveState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12403, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchId, Integer.valueOf(vipState), matchName, matchAdditionalDesc, Integer.valueOf(matchType), Integer.valueOf(matchState), buttonData, matchContent, countryList, impression, action, pid, matchShortTitle, matchCompetitionRound, matchViewNumber, matchPreviewNumber, liveState);
            return;
        }
        this.matchId = "";
        this.vipState = 0;
        this.matchName = "";
        this.matchAdditionalDesc = "";
        this.matchType = 0;
        this.matchState = 0;
        this.buttonData = null;
        this.matchContent = "";
        this.countryList = null;
        this.impression = null;
        this.action = null;
        this.pid = "";
        this.matchShortTitle = "";
        this.matchCompetitionRound = "";
        this.matchViewNumber = "";
        this.matchPreviewNumber = "";
        this.liveState = "";
        this.matchId = matchId;
        this.vipState = vipState;
        this.matchName = matchName;
        this.matchAdditionalDesc = matchAdditionalDesc;
        this.matchType = matchType;
        this.matchState = matchState;
        this.buttonData = buttonData;
        this.matchContent = matchContent;
        this.countryList = countryList;
        this.impression = impression;
        this.action = action;
        this.pid = pid;
        this.matchShortTitle = matchShortTitle;
        this.matchCompetitionRound = matchCompetitionRound;
        this.matchViewNumber = matchViewNumber;
        this.matchPreviewNumber = matchPreviewNumber;
        this.liveState = liveState;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12403, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read with required set to true, so input lacking matchId fails here instead of
        // decoding with a default.
        this.matchId = jceInputStream.readString(0, true);
        // The current field value is handed in as the fallback returned when tag 1 is absent.
        // matchType and matchState are read the same way.
        this.vipState = jceInputStream.read(this.vipState, 1, false);
        this.matchName = jceInputStream.readString(2, false);
        this.matchAdditionalDesc = jceInputStream.readString(3, false);
        this.matchType = jceInputStream.read(this.matchType, 4, false);
        this.matchState = jceInputStream.read(this.matchState, 5, false);
        this.buttonData = (OWGButtonItem) jceInputStream.read(cache_buttonData, 6, false);
        this.matchContent = jceInputStream.readString(7, false);
        // The one-element cache_countryList gives the reader the element type for the list at tag
        // 8. The raw ArrayList cast relies on that element being an OWGCountryItem.
        this.countryList = (ArrayList) jceInputStream.read(cache_countryList, 8, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 9, false);
        this.action = (Action) jceInputStream.read(cache_action, 10, false);
        this.pid = jceInputStream.readString(11, false);
        this.matchShortTitle = jceInputStream.readString(12, false);
        this.matchCompetitionRound = jceInputStream.readString(13, false);
        this.matchViewNumber = jceInputStream.readString(14, false);
        this.matchPreviewNumber = jceInputStream.readString(15, false);
        this.liveState = jceInputStream.readString(16, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12403, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 and 1 are written without null checks: matchId to match the required read of tag
        // 0, and vipState because an int cannot be null.
        jceOutputStream.write(this.matchId, 0);
        jceOutputStream.write(this.vipState, 1);
        String matchName = this.matchName;
        if (matchName != null) {
            jceOutputStream.write(matchName, 2);
        }
        String matchAdditionalDesc = this.matchAdditionalDesc;
        if (matchAdditionalDesc != null) {
            jceOutputStream.write(matchAdditionalDesc, 3);
        }
        // The ints at tags 4 and 5 sit between string tags, so unconditional and null-checked
        // writes interleave exactly as the tags ascend.
        jceOutputStream.write(this.matchType, 4);
        jceOutputStream.write(this.matchState, 5);
        OWGButtonItem buttonData = this.buttonData;
        if (buttonData != null) {
            jceOutputStream.write(buttonData, 6);
        }
        String matchContent = this.matchContent;
        if (matchContent != null) {
            jceOutputStream.write(matchContent, 7);
        }
        ArrayList<OWGCountryItem> countryList = this.countryList;
        if (countryList != null) {
            jceOutputStream.write(countryList, 8);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 9);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 10);
        }
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.write(pid, 11);
        }
        String matchShortTitle = this.matchShortTitle;
        if (matchShortTitle != null) {
            jceOutputStream.write(matchShortTitle, 12);
        }
        String matchCompetitionRound = this.matchCompetitionRound;
        if (matchCompetitionRound != null) {
            jceOutputStream.write(matchCompetitionRound, 13);
        }
        String matchViewNumber = this.matchViewNumber;
        if (matchViewNumber != null) {
            jceOutputStream.write(matchViewNumber, 14);
        }
        String matchPreviewNumber = this.matchPreviewNumber;
        if (matchPreviewNumber != null) {
            jceOutputStream.write(matchPreviewNumber, 15);
        }
        String liveState = this.liveState;
        if (liveState != null) {
            jceOutputStream.write(liveState, 16);
        }
    }

    /**
     * Class-wide decode templates. They stay null if the static redirector is present, because
     * only the else branch builds them.
     */
    public static OWGButtonItem cache_buttonData;
    public static ArrayList<OWGCountryItem> cache_countryList;
    public static Impression cache_impression;
    public static Action cache_action;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12403, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_buttonData = new OWGButtonItem();
            cache_countryList = new ArrayList<>();
            // A single empty OWGCountryItem is added so the list holds an element from which the
            // reader can take the item type.
            cache_countryList.add(new OWGCountryItem());
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }
}
