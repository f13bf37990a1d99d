/*
 * Carries a reply with an error code and message, a list of ONAGameCenterTabItem tabs, a
 * ShareItem, a team name, a timestamp and an ONAMatchAIEntrance, and maps them to JCE tags 0 to 6.
 * writeTo and readFrom agree on tag numbers, which is what lets a value written by one side be
 * read by the other; renumbering a field breaks that pairing. The static cache_ templates are
 * built once in the static initializer and handed to the stream on every read. Each method first
 * checks PatchRedirectCenter under key 11998 and delegates the whole call when a redirector comes
 * back.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class GameMatchTabResponse extends JceStruct {

    /**
     * One placeholder tab tells the stream the element type of the list at tag 2.
     */
    public static ArrayList<ONAGameCenterTabItem> cache_tabs;

    public static ShareItem cache_share;

    public static ONAMatchAIEntrance cache_aiEntrance;

    public int errCode;

    public String errMsg;

    public ArrayList<ONAGameCenterTabItem> tabs;

    public ShareItem share;

    public String teamName;

    public long timestamp;

    public ONAMatchAIEntrance aiEntrance;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11998, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        // tabs, share and aiEntrance are decoded against the shared templates. All reads pass
        // false for required, so an absent tag does not fail the decode.
        this.tabs = (ArrayList) jceInputStream.read(cache_tabs, 2, false);
        this.share = (ShareItem) jceInputStream.read(cache_share, 3, false);
        this.teamName = jceInputStream.readString(4, false);
        // timestamp passes its current value as the fallback, so a missing tag 5 keeps the 0 set
        // by the no-arg constructor.
        this.timestamp = jceInputStream.read(this.timestamp, 5, false);
        this.aiEntrance = (ONAMatchAIEntrance) jceInputStream.read(cache_aiEntrance, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11998, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // errCode and timestamp are always written, and the four reference fields only when
        // non-null. With the no-arg constructor this yields tags 0, 1, 4 and 5, since tabs, share
        // and aiEntrance start null.
        jceOutputStream.write(this.errCode, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        ArrayList<ONAGameCenterTabItem> tabs = this.tabs;
        if (tabs != null) {
            jceOutputStream.write(tabs, 2);
        }
        ShareItem share = this.share;
        if (share != null) {
            jceOutputStream.write(share, 3);
        }
        String teamName = this.teamName;
        if (teamName != null) {
            jceOutputStream.write(teamName, 4);
        }
        jceOutputStream.write(this.timestamp, 5);
        ONAMatchAIEntrance aiEntrance = this.aiEntrance;
        if (aiEntrance != null) {
            jceOutputStream.write(aiEntrance, 6);
        }
    }

    static {
        // If this call is redirected, the three caches remain null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11998, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tabs = new ArrayList<>();
            cache_tabs.add(new ONAGameCenterTabItem());
            cache_share = new ShareItem();
            cache_aiEntrance = new ONAMatchAIEntrance();
        }
    }

    public GameMatchTabResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11998, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Empty strings rather than null keep errMsg and teamName in the output.
        this.errCode = 0;
        this.errMsg = "";
        this.tabs = null;
        this.share = null;
        this.teamName = "";
        this.timestamp = 0;
        this.aiEntrance = null;
    }

    /**
     * Stores each argument as given, with no copy of the list and no null checks.
     */
    public GameMatchTabResponse(int errCode, String errMsg, ArrayList<ONAGameCenterTabItem> tabs, ShareItem share, String teamName, long timestamp, ONAMatchAIEntrance aiEntrance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11998, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, tabs, share, teamName, Long.valueOf(timestamp), aiEntrance);
            return;
        }
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.tabs = tabs;
        this.share = share;
        this.teamName = teamName;
        this.timestamp = timestamp;
        this.aiEntrance = aiEntrance;
    }
}
